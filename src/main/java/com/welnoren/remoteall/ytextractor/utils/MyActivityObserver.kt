/*
 * A lifecycle observer that runs the given callback every time its owner reaches the started
 * state.
 */
package com.welnoren.remoteall.ytextractor.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MyActivityObserver(
    private val onStart: () -> Unit
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onStart.invoke()
    }
}
