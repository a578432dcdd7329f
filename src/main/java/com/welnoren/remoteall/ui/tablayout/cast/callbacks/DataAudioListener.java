/*
 * Result callback for loading audio items: success delivers the list, error a message.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;

import java.util.ArrayList;

public interface DataAudioListener {
    void success(ArrayList<MediaAudio> mediaVideos);

    void error(String message);
}
