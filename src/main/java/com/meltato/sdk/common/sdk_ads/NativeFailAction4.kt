/*
 * Invoking this delegates directly to loadFailAction, adding no other behaviour.
 */
package com.meltato.sdk.common.sdk_ads

class NativeFailAction4(val loadFailAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        loadFailAction()
    }
}
