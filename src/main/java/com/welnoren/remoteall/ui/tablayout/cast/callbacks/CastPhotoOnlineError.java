/*
 * Single-method callback that receives an online photo URL to play again.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

public interface CastPhotoOnlineError {
    void playAgainOnline(String onlinePhotoUrl);
}
