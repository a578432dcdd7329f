/*
 * Function object for a failed native ad load: it collapses the container, hides its shimmer child
 * in a coroutine, then runs the caller's failure callback.
 */
package com.meltato.sdk.common.sdk_ads

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadFailAction(
    private val frNative: ViewGroup?,
    private val configAds: ConfigAds,
    private val callbackFail: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        frNative?.visibility = View.GONE
        // The loading placeholder is hidden on the main thread.
        configAds.mConfigUiScope.launch(Dispatchers.Main) {
            val shimmerContainerNative =
                frNative?.findViewById<View>(R.id.shimmer_view_container)
            shimmerContainerNative?.visibility = View.GONE
        }
        // This runs right after the coroutine is launched, so the callback may fire before the
        // shimmer is hidden.
        callbackFail?.invoke()
    }
}
