/*
 * Result callback for loading AlbumMedia entries: success delivers the list, error a message.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

import com.welnoren.remoteall.ui.tablayout.cast.model.AlbumMedia;

import java.util.ArrayList;

public interface DataMediaAlbumListener {
    void success(ArrayList<AlbumMedia> mediaVideos);

    void error(String message);
}
