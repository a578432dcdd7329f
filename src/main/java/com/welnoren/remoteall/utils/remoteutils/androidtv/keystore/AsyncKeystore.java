/*
 * Builds the shared KeyStoreManager off the main thread once per process, and calls
 * initializeKeyStore when no server identity alias exists yet.
 */
package com.welnoren.remoteall.utils.remoteutils.androidtv.keystore;

import android.content.Context;
import android.os.AsyncTask;

public abstract class AsyncKeystore extends AsyncTask<Context, Void, KeyStoreManager> {

    public static KeyStoreManager keyStoreManager;

    @Override
    public KeyStoreManager doInBackground(Context... applicationContexts) {
        // Later runs reuse the static instance and ignore the context passed in.
        if (keyStoreManager == null) {
            keyStoreManager = new KeyStoreManager(applicationContexts[0]);
            boolean hasKey = keyStoreManager.hasServerIdentityAlias();
            if (!hasKey) {
                keyStoreManager.initializeKeyStore();
            }
        }

        return keyStoreManager;
    }
}
