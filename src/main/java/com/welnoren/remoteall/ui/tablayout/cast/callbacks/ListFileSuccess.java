/*
 * Single-method callback that hands over a list of MediaObject entries once produced.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;

import java.util.ArrayList;

public interface ListFileSuccess {
    void onSuccess(ArrayList<MediaObject> listObject);
}
