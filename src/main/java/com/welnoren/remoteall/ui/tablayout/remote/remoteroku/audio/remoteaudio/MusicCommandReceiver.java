/*
 * Receives media-command broadcasts and posts each intent, wrapped in a MusicCommandTask, to
 * RemoteAudio.mainHandler, so the command is handled on the main looper.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class MusicCommandReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Handler handler = RemoteAudio.mainHandler;
        handler.post(new MusicCommandTask(this, this, intent));
    }
}
