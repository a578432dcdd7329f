/*
 * Result callback for loading MediaObject entries: success delivers the list, error a message.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;

import java.util.ArrayList;

public interface DataMediaListener {
    void success(ArrayList<MediaObject> mediaVideos);

    void error(String message);
}
