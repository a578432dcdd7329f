/*
 * Callback for a network call that reports a success flag or an error.
 */
package com.welnoren.remoteall.utils.remoteutils.sony;

public interface SimpleNetworkListener {
    void onFinish(boolean success);

    void onError();
}
