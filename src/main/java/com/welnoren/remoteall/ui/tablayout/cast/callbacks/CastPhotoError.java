/*
 * Single-method callback that receives a device id string to play again.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

public interface CastPhotoError {
    void playAgain(String devicesId);
}
