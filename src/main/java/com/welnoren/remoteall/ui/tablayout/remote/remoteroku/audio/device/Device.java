/*
 * Wraps a jaku device record and exposes its remote-audio operations as Rx Completables. Each one
 * runs its task on the io scheduler and completes on the Android main thread. connect builds the
 * WebSocketConnection that the other tasks are given, so setAudioDevice relies on an earlier
 * connect, while queryDeviceAudio connects by itself. Every device reports the READY state.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.device;

import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network.RokuDeviceAudio;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks.QueryAudioDeviceTask;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks.SetAudioOutputTask;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.tasks.WebSocketConnectionTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jaku.websocket.WebSocketConnection;

import java.util.concurrent.atomic.AtomicReference;

public class Device {

    public enum State {READY, OPEN, CLOSED}

    /**
     * Wraps an empty jaku device; DeviceManager uses it as the initial current device.
     */
    public static final Device NULL = new Device(new com.jaku.model.Device());
    public static final String[] ECP2_EVENTS_ROKU_BOX = new String[]{"language-changed",
            "language-changing", "media-player-state-changed", "plugin-ui-run",
            "plugin-ui-run-script", "plugin-ui-exit", "screensaver-run", "screensaver-exit",
            "plugins-changed", "sync-completed", "power-mode-changed",
            "volume-changed", "textedit-opened", "textedit-closed", "textedit-changed"};

    /**
     * Repeats the set-top box list and adds the tv-input and channel events.
     */
    public static final String[] ECP2_EVENTS_TV = new String[]{"language-changed",
            "language-changing", "media-player-state-changed", "plugin-ui-run",
            "plugin-ui-run-script", "plugin-ui-exit", "screensaver-run", "screensaver-exit",
            "plugins-changed", "sync-completed", "power-mode-changed",
            "volume-changed", "tvinput-ui-run", "tvinput-ui-exit",
            "textedit-opened", "textedit-closed", "textedit-changed", "tv-channel-changed"};

    public static final String[] MEDIA_PLAYER_STATES = new String[]{"close", "open", "play", "pause", "stop"};

    /**
     * Goes through setDeviceInfo, so passing null throws IllegalArgumentException instead of
     * creating a device with no info.
     */
    public Device(com.jaku.model.Device device){
        setDeviceInfo(device);
    }

    public void setDeviceInfo(com.jaku.model.Device deviceInfo) {
        if (deviceInfo == null) throw new IllegalArgumentException("input cannot be null");
        this.deviceInfo = deviceInfo;
    }

    public com.jaku.model.Device getDeviceInfo() {
        return deviceInfo;
    }
    public com.jaku.model.Device deviceInfo;

    public AtomicReference<State> state = new AtomicReference<>(State.CLOSED);
    /**
     * getState always returns READY, so this is always true.
     */
    public synchronized boolean isReady() {
        return getState( ) == State.READY;
    }

    // A device is always reported as ready.
    public State getState( ) {
        return State.READY;
    }

    public int getMediaPlayerState() {
        return 0;
    }
    /**
     * Null until connect runs, and replaced on each connect call.
     */
    public WebSocketConnection connection;

    public final Completable connect() {
        String name = "connect" + deviceInfo.getHost();
        // Assigned when connect is called, not when the Completable is subscribed, so a task built
        // right after this call already holds the new object even though the socket opens later on
        // an io thread.
        connection = new WebSocketConnection(deviceInfo.getHost());
        return Completable
                .fromCallable(new WebSocketConnectionTask(connection))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands the task whatever connection the field holds at this moment, so connect has to run
     * first.
     */
    public Completable setAudioDevice (String address) {
        return Completable
                .fromCallable(new SetAudioOutputTask(address,connection))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable queryDeviceAudio (RokuDeviceAudio rokuAudio) {
        // connect() runs while the chain is assembled, so connection is set before
        // QueryAudioDeviceTask is built; andThen starts the query only after the connection task
        // completes, and a connection error ends the chain without querying.
        return connect()
                .andThen(Completable
                        .fromCallable(new QueryAudioDeviceTask(deviceInfo.getHost(),rokuAudio,connection))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                );

    }


}
