/*
 * Supplies Handlers tied to the main looper; each invocation builds a new Handler.
 */
package com.meltato.sdk.common.sdk_ads.model.intertial

import android.os.Handler
import android.os.Looper

typealias MainLooperHandlerProvider = () -> Handler

internal val mainLooperHandlerProvider: MainLooperHandlerProvider = {
    Handler(Looper.getMainLooper())
}
