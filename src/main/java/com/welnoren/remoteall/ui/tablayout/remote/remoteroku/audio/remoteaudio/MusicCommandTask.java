/*
 * Turns one media-command broadcast into a key press on the current device. run() reads the
 * intent's action and its "command" extra. It acts only when two conditions hold:
 * RemoteAudio.audioActive is true, and the current device in RemoteAudio.deviceManager is READY.
 * Pause and play commands each send a PLAY key-up to the URL that CommandHelper builds. Stop
 * commands and every other pairing only write a log line.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.content.Intent;

import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.device.Device;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.utils.CommandHelper;

import jaku.api.KeyRequests;
import jaku.core.KeypressKeyValues;

public
class MusicCommandTask implements Runnable {

    public final      MusicCommandReceiver receiver;
    public final Intent           intent;

    public MusicCommandTask(final MusicCommandReceiver musicCommandReceiver, MusicCommandReceiver sameReceiver, Intent intent) {
        this.receiver = musicCommandReceiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        String action = this.intent.getAction();
        // The action alone does not choose a branch; each branch also needs a matching verb in
        // this extra.
        String stringExtra = this.intent.getStringExtra("command");
        if (!RemoteAudio.audioActive) {
            Logger.logd("onReceive event not available when audio not active, should never happen!");
        } else {
            DeviceManager deviceManager = RemoteAudio.deviceManager;
            if (deviceManager.getState(deviceManager.getCurrentDevice()) != Device.State.READY) {
                Logger.logd("onReceive event not available when not connected to box, should never happen!");
            } else {
                Logger.logd("onReceive a:" + action + " c:" + stringExtra);
                // Pause needs the generic action or its .pause form together with the extra
                // "pause". For example, a .play action with the extra "pause" fails this test and
                // falls through to the next one.
                if (("com.sec.android.app.music.musicservicecommand".equals(action) || "com.sec.android.app.music.musicservicecommand.pause".equals(action)) && "pause".equals(stringExtra)) {
                    Logger.logd("onReceive key:Play");
                    try {
                        // Only a key-up is sent. A failure while building the URL or sending the
                        // request is logged and not rethrown.
                        KeyRequests.keyupRequest(CommandHelper.getDeviceURL(RemoteAudio.serviceContext), KeypressKeyValues.PLAY);
                    } catch (Exception e) {
                        Logger.loge("Device is not yet ready");
                    }
                } else if (!("com.sec.android.app.music.musicservicecommand".equals(action) || "com.sec.android.app.music.musicservicecommand.play".equals(action)) || !"play".equals(stringExtra)) {
                    // Stop needs the generic action or its .stop form together with the extra
                    // "stop". Any other pairing reaching this point is logged as unhandled.
                    if (!("com.sec.android.app.music.musicservicecommand".equals(action) || "com.sec.android.app.music.musicservicecommand.stop".equals(action)) || !"stop".equals(stringExtra)) {
                        Logger.logd("BroadcastReceiver.onReceive unhandled a:" + action + " c:" + stringExtra);
                    } else {
                        Logger.logd("onReceive Stop");
                        try {
                            Logger.loge("Implement stop in RomoteAudio!");
                        } catch (Exception e) {
                            Logger.loge("Device is not yet ready");
                        }
                    }
                } else {
                    // Reached only when the action is generic or .play and the extra is "play". It
                    // sends the same PLAY key-up as the pause branch.
                    Logger.logd("onReceive key:Pause");
                    try {
                        KeyRequests.keyupRequest(CommandHelper.getDeviceURL(RemoteAudio.serviceContext), KeypressKeyValues.PLAY);
                    } catch (Exception e) {
                        Logger.loge("Device is not yet ready");
                    }
                }
            }
        }
    }
}
