/*
 * Callback for an app-list fetch that yields TVApp entries or an error.
 */
package com.welnoren.remoteall.utils.remoteutils.sony;

import java.util.ArrayList;

public interface AppsListener {
    void onAppsFetched(ArrayList<TVApp> listApps);

    void onError();
}
