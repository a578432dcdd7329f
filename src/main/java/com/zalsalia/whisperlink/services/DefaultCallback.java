/*
 * Base for callbacks that keeps DefaultProcessor's defaults, reports no callback prefix, and
 * returns whatever DeviceCallback is stored in the public callback field, null until set. Each
 * getDescription call builds a new Description with accessLevel, flags and security at 0.
 */
package com.zalsalia.whisperlink.services;

import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.DeviceCallback;

/**
 * Default implementation of a WPCallback, meant for subclassing.
 */
public abstract class DefaultCallback extends DefaultProcessor implements WPCallback {
    public DeviceCallback callback;

    @Override
    public String getCallbackPrefix() {
        return null;
    }

    @Override
    public Description getDescription() {
        Description description = new Description();
        description.accessLevel = 0;
        description.flags = 0;
        description.security = 0;

        return description;
    }

    @Override
    public DeviceCallback getRegisteredCallback() {
        return callback;
    }
}
