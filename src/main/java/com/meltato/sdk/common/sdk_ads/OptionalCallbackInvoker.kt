/*
 * Wraps a nullable callback as a non-null function that does nothing when the callback is null.
 */
package com.meltato.sdk.common.sdk_ads

class OptionalCallbackInvoker(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
