/*
 * Single-method callback that receives a media path to start casting.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

public interface CastPlay {
    void startCast(String mediaPath);
}
