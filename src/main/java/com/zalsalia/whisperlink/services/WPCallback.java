package com.zalsalia.whisperlink.services;

import com.zalsalia.whisperlink.service.DeviceCallback;

/**
 * Interface describing methods required for a Whisperplay callback
 *
 */
public interface WPCallback extends WPProcessor {
    /**
     * Called to see if the WPCallback is registered (and if so, what the DeviceCallback is). Null
     * is returned if not registered.
     *
     * @return DeviceCallback the registered callback if the callback is registered, otherwise null.
     */
    public DeviceCallback getRegisteredCallback();

    /**
     * Gets the prefix to use for callback registration.
     *
     * @return the callback prefix
     */
    public String getCallbackPrefix();
}
