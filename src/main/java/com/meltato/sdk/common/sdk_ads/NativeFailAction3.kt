/*
 * Function adapter: each invoke just calls the stored loadFailAction.
 */
package com.meltato.sdk.common.sdk_ads

class NativeFailAction3(val loadFailAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        loadFailAction()
    }
}
