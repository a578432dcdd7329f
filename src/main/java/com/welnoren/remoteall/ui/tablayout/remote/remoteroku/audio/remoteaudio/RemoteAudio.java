/*
 * Runs a service that plays audio streamed from the current device and keeps its stream state in
 * static fields shared with the helper tasks. startService posts ServiceStarter to start the
 * service. toggleAudio and signalDeviceAudioStreamState then start or stop the stream. A start
 * stops any running stream and requests audio focus. If focus is granted and the device is READY,
 * it fetches the device's audio state, and StreamStartObserver begins OpenSLES playback and
 * registers the media receiver. Stream events come back through StreamCallbackImpl as
 * StreamEventTask runs; an opened event schedules AudioStartTask to tell the device where to send
 * audio. stopDeviceAudioStream undoes all of it.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.device.Device;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network.RokuDeviceAudio;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network.WifiController;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.utils.CommandHelper;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.utils.NotificationUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import jaku.api.KeyRequests;
import jaku.core.KeypressKeyValues;

import java.util.HashMap;

import org.json.JSONObject;

import roku.audio.AudioListenerHolder;
import roku.audio.OpenSLES;

public final class RemoteAudio extends Service {

    /**
     * Application context, set in onCreate and by ServiceStarter's constructor. Every static
     * helper reads it, so it must be set before any stream call.
     */
    public static Context serviceContext;
    /**
     * True from the start of startDeviceAudioStream until a stop, a refused focus request or a
     * failed state request. MusicCommandTask ignores commands while it is false.
     */
    public static boolean audioActive;
    /**
     * Key used by updateDuration. It is reset to null when a stream starts, and getDurations skips
     * a null key.
     */
    public static String durationKey;
    /**
     * Set just before OpenSLES.remoteAudioStart and cleared by stream events or a stop. While it
     * is set, start requests are dropped.
     */
    public static boolean openslesAudioBusy;
    public static boolean audioFlag = false;
    /**
     * Set when focus was neither granted nor refused, so the next AUDIOFOCUS_GAIN starts the
     * stream instead of sending a key.
     */
    public static boolean startOnFocusGain;

    public static RemoteAudio remoteAudioService;

    /**
     * Guards startService against scheduling a second start; onDestroy clears it.
     */
    public static boolean serviceStarted;
    /**
     * Held only while a stream plays. StreamStartObserver.onComplete creates and acquires it;
     * stopDeviceAudioStream releases it and sets it to null.
     */
    public static WifiManager.MulticastLock multicastLock;

    /**
     * Filled by getRokuDeviceAudioState. Its rtcpPort and currentBufferDelay are passed to
     * OpenSLES.remoteAudioStart.
     */
    public static final RokuDeviceAudio rokuDeviceAudio = new RokuDeviceAudio();
    /**
     * Wall-clock millis at which playback started; 0 means no start has been recorded.
     */
    public static long audioStartTime;
    public static long durationStartTime;
    public static WifiController wifiController;

    public static final AudioListenerHolder.AudioStreamListener streamCallback = new StreamCallbackImpl();

    /**
     * Local port passed to OpenSLES and announced to the device. 6836 is only the initial value;
     * an opened event overwrites it with the port it reports.
     */
    public static int rtpPort = 6836;

    /**
     * Whole seconds per key, accumulated by updateDuration and exported by getDurations.
     */
    public static HashMap<String, Long> durations = new HashMap<>();

    /**
     * Used to run broadcast commands and stream events on the main looper.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener();

    public static final Runnable audioStartTask = new AudioStartTask();

    /**
     * Singleton set by startService and by signalDeviceAudioStreamState. The focus listener and
     * the start path both read it, so one of those must run first.
     */
    public static DeviceManager deviceManager;

    static {
        // Runs when the class loads and installs streamCallback as the shared AudioListenerHolder
        // listener, so events reported through that holder reach StreamCallbackImpl.
        AudioListenerHolder.listener = streamCallback;
    }

    public void startForeground() {
        // Promotes the service to the foreground with notification id 99, using a notification
        // built by NotificationUtils.
        startForeground(99, NotificationUtils.buildNotification(getApplicationContext()));
    }

    public void stopForeground() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    /**
     * The first call posts ServiceStarter to Utils.nonUiThread and fetches the WifiController and
     * DeviceManager singletons. Later calls return early until onDestroy clears serviceStarted.
     * serviceContext must already be set, because it is read before the guard.
     */
    public final void startService() {
        Context applicationContext = serviceContext.getApplicationContext();
        if (serviceStarted) {
            Logger.logd("startService already started");
            return;
        }
        serviceStarted = true;
        Logger.logd("startService scheduled");
        Utils.nonUiThread.post(new ServiceStarter(applicationContext));
        wifiController = WifiController.getInstance(applicationContext);
        deviceManager = DeviceManager.getInstance();
    }

    /**
     * Handles both directions: false stops the stream, and true starts it unless openslesAudioBusy
     * shows a previous start is still opening. In that case the request is dropped with a log
     * line. The singletons are fetched again on each call, so this path works even if startService
     * has not run.
     */
    public static final void signalDeviceAudioStreamState(boolean activate) {
        Logger.logd("signalDeviceAudioStreamState activate:" + activate);
        wifiController = WifiController.getInstance(serviceContext);
        deviceManager = DeviceManager.getInstance();
        if (!activate) {
            signalStopDeviceAudioStream();
        } else if (openslesAudioBusy) {
            Logger.logd("signalDeviceAudioStreamState when openslesAudioBusy");
        } else {
            startDeviceAudioStream();
        }
    }

    public static final void signalStopDeviceAudioStream() {
        Logger.logd("signalStopDeviceAudioStreamState");
        stopDeviceAudioStream();
    }

    /**
     * Starts a stream in three steps: it stops any active stream, requests audio focus, and then,
     * if focus is granted and the device is READY, asks the device for its audio state. Playback
     * itself begins in StreamStartObserver. A refused request clears audioActive. A delayed one
     * leaves audioActive set and hands the start to the focus listener.
     */
    public static final void startDeviceAudioStream() {

        Logger.logd("startDeviceAudioStream");
        AudioManager manager = null;
        try {
            // A repeated start first tears down the running stream, so locks and the receiver are
            // not taken twice.
            if (audioActive) {
                Logger.logd("startDeviceAudioStream when audioActive is true");
                stopDeviceAudioStream();
            }
            // Marked active before focus is requested; only the refusal branch below or a later
            // error undoes it.
            audioActive = true;
            durationKey = null;
            durationStartTime = 0;

            manager = (AudioManager) serviceContext.getSystemService("audio");

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    String propertyAudioBuffer = manager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER");
                    // Integer.parseInt throws on a null or non-numeric property, which sends
                    // control to the catch below.
                    Logger.logd("PROPERTY_OUTPUT_FRAMES_PER_BUFFER:" + Integer.parseInt(propertyAudioBuffer));
                }
            } catch (Throwable th) {
                // Reading the buffer size failed: log it and request focus the legacy way
                try {
                    Logger.loge("Exception", th);
                    // The music stream, for the pre-API-26 focus call.
                    manager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable th) {
        }

        int stateStartAudio;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the request uses game usage with music content and accepts
            // delayed gain, so the result can be AUDIOFOCUS_REQUEST_DELAYED. Its listener runs on
            // a Handler for the calling thread's looper.
            stateStartAudio = manager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(audioFocusListener, new Handler()).build());
        } else {
            stateStartAudio = manager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // There are three outcomes. Refused clears audioActive. Any other non-granted result waits
        // for AUDIOFOCUS_GAIN. Granted goes on only when the device is READY; otherwise nothing
        // more happens here and audioActive stays true.
        if (stateStartAudio == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Logger.logd("startDeviceAudioStream AUDIOFOCUS_REQUEST_FAILED");
            audioActive = false;
        } else if (stateStartAudio != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.logd("AudioManager requestAudioFocus not handled result:" + stateStartAudio);
            // Delayed: the stream starts when AUDIOFOCUS_GAIN arrives.
            startOnFocusGain = true;
        } else if (deviceManager.getState(deviceManager.getCurrentDevice()) == Device.State.READY) {
            Logger.logd("startDeviceAudioStream AUDIOFOCUS_REQUEST_GRANTED");
            // When this request completes, StreamStartObserver.onComplete starts playback; if it
            // fails, onError rolls back the start.
            deviceManager.getRokuDeviceAudioState(deviceManager.getCurrentDevice(), rokuDeviceAudio)
                    .subscribe(new StreamStartObserver());
        }
    }

    /**
     * Undoes a start. It clears the three flags, stops OpenSLES playback, unregisters the media
     * receiver, releases AudioLocks and the multicast lock, and then abandons audio focus. It
     * returns at once when no stream is active, so repeated stops do nothing. Any Throwable is
     * logged, and callers never see a failure.
     */
    public static final void stopDeviceAudioStream() {
        Logger.logd("stopDeviceAudioStream");
        try {
            if (!audioActive) {
                Logger.logd("stopDeviceAudioStream when audio is not active");
                return;
            }
            audioActive = false;
            openslesAudioBusy = false;
            startOnFocusGain = false;
            OpenSLES.remoteAudioStop();
            MusicEvents.stop();
            AudioLocks.releaseLocks();
            if (multicastLock == null) {
                Logger.logd("remoteAudioStop when multicastLock is null, should never happen!");
            } else {
                multicastLock.release();
                // Set to null after release, so the next onComplete creates and acquires a fresh
                // lock.
                multicastLock = null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = audioStartTime;
            // Skips the case where no start was recorded (0) and the case where the clock moved
            // backwards. Example: a start at 10000 and now at 73500 give (73500 - 10000) / 1000 =
            // 63 seconds.
            if (0 != startTime && currentTimeMillis >= startTime) {
                long elapsedSeconds = (currentTimeMillis - startTime) / 1000;
            }
            // abandonAudioFocus returns 0 for AUDIOFOCUS_REQUEST_FAILED and 1 for
            // AUDIOFOCUS_REQUEST_GRANTED, which the branches below log by name.
            int abandonAudioFocus = ((AudioManager) serviceContext.getSystemService("audio")).abandonAudioFocus(audioFocusListener);
            if (abandonAudioFocus == 0) {
                Logger.logd("stopDeviceAudioStream AUDIOFOCUS_REQUEST_FAILED");
            } else if (abandonAudioFocus != 1) {
                Logger.logd("AudioManager abandonAudioFocus not handled result:" + abandonAudioFocus);
            } else {
                Logger.logd("stopDeviceAudioStream AUDIOFOCUS_REQUEST_GRANTED");
            }

        } catch (Throwable th) {
            Logger.loge("Exception", th);
        }
    }

    /**
     * Flips the stream through signalDeviceAudioStreamState: an active stream is stopped and an
     * idle one is started.
     */
    public final void toggleAudio() {
        boolean activate = true;
        Logger.logd("toggle isaudioActive = " + audioActive);
        if (audioActive) {
            activate = false;
        }
        signalDeviceAudioStreamState(activate);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        String action = intent == null ? "null" : intent.getAction();
        Logger.logd("onBind action:" + action + " +");
        String action2 = intent == null ? "null" : intent.getAction();
        Logger.logd("onBind action:" + action2 + " -");
        // Each bind returns a new RemoteAudioInterfaceImpl that wraps this instance.
        return new RemoteAudioInterfaceImpl(this);
    }

    @Override
    public final void onCreate() {
        Logger.logd("onCreate +");
        super.onCreate();
        Utils.init();
        // The static helpers read this context instead of an instance, so it is set here when the
        // service is created.
        serviceContext = getApplicationContext();
        remoteAudioService = this;
        Logger.logd("onCreate -");
    }

    @Override
    public final void onDestroy() {
        Logger.logd("onDestroy +");
        super.onDestroy();
        NotificationUtils.removeNotify(serviceContext);
        // Clearing the flag lets a later startService schedule a new start.
        serviceStarted = false;
        Logger.logd("onDestroy -");
    }

    @Override
    public final void onLowMemory() {
        Logger.logd("onLowMemory +");
        Logger.logd("onLowMemory -");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        StringBuilder sb = new StringBuilder();
        sb.append("onStartCommand flags:");
        sb.append(flags);
        sb.append(" startId:");
        sb.append(startId);
        sb.append(" action:");
        sb.append(intent == null ? "null" : intent.getAction());
        sb.append(" +");
        Logger.logd(sb.toString());
        if (intent == null) {
            try {
                Logger.logd("onStartCommand has null intent");
            } catch (Throwable th) {
                Logger.loge("Exception", th);
            }
        } else {
            Logger.logd("onStartCommand ready ...");
        }

        Logger.logd("onStartCommand -");
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after its
        // process is killed unless start intents are pending.
        return 2;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        String action = intent == null ? "null" : intent.getAction();
        Logger.logd("onUnbind action:" + action + " +");
        // Unbinding also stops the started service, so it does not outlive its client.
        stopSelf();
        return super.onUnbind(intent);
    }



    /**
     * Receives stream and string events and reposts each one as a task on mainHandler, so the work
     * runs on the main looper rather than on the calling thread.
     */
    public static class StreamCallbackImpl implements AudioListenerHolder.AudioStreamListener {
        /**
         * Copies durations into a JSON object that maps each key to its seconds. The null key is
         * skipped because JSONObject.put rejects a null name.
         */
        public JSONObject getDurations() throws Exception {
            JSONObject json = new JSONObject();

            for (String key : durations.keySet()) {
                if (key == null) {
                    continue;
                }
                json.put(key, durations.get(key));
            }
            return json;
        }

        @Override
        public final void onStringEvent(final String text, final String extra) {
            mainHandler.post(new StringEventTask(this, text, extra));
        }

        @Override
        public final void onEvent(final int event, final int value) {
            // The integer event codes are interpreted in StreamEventTask.run.
            mainHandler.post(new StreamEventTask(this, this, event, value));
        }
    }

    /**
     * Maps focus changes to device keys. On transient or permanent loss, it sends PLAY only when
     * the media player state is 2. On AUDIOFOCUS_GAIN, it either starts a deferred stream or sends
     * PLAY when the state is not 2. Ducking and transient gains are only logged.
     */
    public static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public final void onAudioFocusChange(int focusChange) {
            Logger.logd("AudioManager onAudioFocusChange ch:" + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {

                Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT");
                if (2 != deviceManager.getMediaPlayerState(deviceManager.getCurrentDevice())) {
                    String[] states = Device.MEDIA_PLAYER_STATES;
                    Object[] args = new Object[1];
                    // The state is read a second time to index MEDIA_PLAYER_STATES for the log
                    // text.
                    args[0] = states[deviceManager.getMediaPlayerState(deviceManager.getCurrentDevice())];
                    Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT when media player not playing state:%s", args);

                } else {
                    try {
                        KeyRequests.keyupRequest(CommandHelper.getDeviceURL(serviceContext), KeypressKeyValues.PLAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_LOSS");
                if (2 != deviceManager.getMediaPlayerState(deviceManager.getCurrentDevice())) {
                    Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_LOSS when media player not playing state:%s", Device.MEDIA_PLAYER_STATES[deviceManager.getMediaPlayerState(deviceManager.getCurrentDevice())]);

                } else {
                    try {
                        KeyRequests.keyupRequest(CommandHelper.getDeviceURL(serviceContext), KeypressKeyValues.PLAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (focusChange != 0) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT");
                        return;
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                        return;
                    case AudioManager.AUDIOFOCUS_GAIN:

                        Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_GAIN");
                        // A delayed focus request from startDeviceAudioStream resumes here. The
                        // flag is cleared first so that a later GAIN goes to the key branch. Then
                        // the same READY check and state request as the granted path run.
                        if (startOnFocusGain) {
                            startOnFocusGain = false;
                            if (deviceManager.getState(deviceManager.getCurrentDevice()) == Device.State.READY) {
                                deviceManager.getRokuDeviceAudioState(deviceManager.getCurrentDevice(), rokuDeviceAudio)
                                        .subscribe(new StreamStartObserver());
                            }
                            return;
                        }
                        if (2 == deviceManager.getMediaPlayerState(deviceManager.getCurrentDevice())) {
                            String[] states = Device.MEDIA_PLAYER_STATES;
                            Object[] args = new Object[1];
                            args[0] = states[deviceManager.getMediaPlayerState(deviceManager.getCurrentDevice())];
                            Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_GAIN when media player already playing state:%s", args);

                        } else {
                            try {
                                KeyRequests.keyupRequest(CommandHelper.getDeviceURL(serviceContext), KeypressKeyValues.PLAY);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    default:
                        Logger.logd("AudioManager onAudioFocusChange not handled ch:" + focusChange);
                }
            } else {
                Logger.logd("AudioManager onAudioFocusChange AUDIOFOCUS_REQUEST_FAILED");
            }
        }
    }

    /**
     * Tells the current device where to send audio. It joins this phone's Wi-Fi IP, rtpPort and
     * four fixed fields with colons, then calls setRokuAudioDevice. StreamEventTask posts it 300
     * ms after an opened event, by which time rtpPort holds the reported port.
     */
    public static class AudioStartTask implements Runnable {
        @Override
        public final void run() {
            Logger.loge("AudioManager audioStart thread +");
            StringBuilder sb = new StringBuilder();
            sb.append(wifiController.getIpAddress());
            sb.append(":");
            sb.append(rtpPort);
            sb.append(":");
            sb.append("97");
            sb.append(":");
            sb.append("960");
            sb.append(":");
            sb.append("0");
            sb.append(":");
            sb.append("10");
            // Example: with rtpPort 6836, the string ends in ":6836:97:960:0:10".
            final String address = sb.toString();
            Logger.loge("ipaddress: " + address);

            // SetAudioDeviceObserver only logs the result, so a failure here leaves the local
            // stream state unchanged.
            deviceManager.setRokuAudioDevice(deviceManager.getCurrentDevice(), address)
                    .subscribe(new SetAudioDeviceObserver(this, this));
        }
    }

    /**
     * Continues a start once the device audio state has arrived. onComplete takes AudioLocks and a
     * multicast lock, marks OpenSLES busy, and starts playback with rtpPort and the device's
     * rtcpPort and buffer delay. It then registers the media receiver and records the start time.
     * onError rolls back audioActive and the focus request.
     */
    public static class StreamStartObserver implements CompletableObserver {
        @Override
        public void onComplete() {
            Logger.logd("onComplete getRokuDeviceAudioState1");
            if (rokuDeviceAudio.activeRtpAddress != null) {
                Logger.logd("getAudioDevice previous rtpAddress:" + rokuDeviceAudio.activeRtpAddress);
            }
            Logger.logd("remoteAudioStart rtpPort:" + rtpPort + " rtcp:" + rokuDeviceAudio.rtcpPort + " audioCurrentVDelay = " + rokuDeviceAudio.currentBufferDelay);
            AudioLocks.acquireLocks(serviceContext);
            if (multicastLock != null) {
                Logger.logd("remoteAudioStart when multicastLock is not null, should never happen!");
            } else {
                // A multicast lock lets the app receive multicast packets over Wi-Fi while the
                // lock is held.
                multicastLock = ((WifiManager) serviceContext.getApplicationContext().getSystemService("wifi")).createMulticastLock("ssdp");
                multicastLock.acquire();
            }
            try {
                // Set before remoteAudioStart, so new start requests are dropped until an open
                // error, opened or closed event clears the flag.
                openslesAudioBusy = true;
                OpenSLES.remoteAudioStart(rtpPort, rokuDeviceAudio.rtcpPort, rokuDeviceAudio.currentBufferDelay);
                MusicEvents.start();
                // Skipped if remoteAudioStart throws, which leaves the previous start time in
                // place.
                audioStartTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable th) {
            th.printStackTrace();
            Logger.loge("onError pppx");
            // Locks and the receiver are taken only in onComplete, so only the flag and the focus
            // request need undoing here.
            audioActive = false;
            ((AudioManager) serviceContext.getSystemService("audio")).abandonAudioFocus(audioFocusListener);
        }

        @Override
        public void onSubscribe(Disposable d) {
            Logger.logd("onSubscribe getRokuDeviceAudioState");
        }
    }

    /**
     * Registers and unregisters the single MusicCommandReceiver. Both calls catch every Throwable
     * and turn it into a log line.
     */
    public abstract static class MusicEvents {
        public static final BroadcastReceiver receiver = new MusicCommandReceiver();

        public static final void stop() {
            Logger.logd("AudioPlayerEvents stop");
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, for example after a second stop; the catch below logs it.
                serviceContext.unregisterReceiver(receiver);
            } catch (Throwable e) {
                String message = e.getMessage();
                Logger.loge("Exception:" + message);
            }
        }

        public static final void start() {
            Logger.logd("AudioPlayerEvents start");
            try {
                // The filter covers the generic command action and its .pause and .play forms.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.sec.android.app.music.musicservicecommand");
                intentFilter.addAction("com.sec.android.app.music.musicservicecommand.pause");
                intentFilter.addAction("com.sec.android.app.music.musicservicecommand.play");
                serviceContext.registerReceiver(receiver, intentFilter);
            } catch (Throwable e) {
                Object[] args = new Object[1];
                String message = e.getMessage();
                args[0] = message;
                Logger.loge("Exception:%s", args);
            }
        }
    }

    /**
     * Starts RemoteAudio from Utils.nonUiThread using the application context. Its constructor
     * also overwrites serviceContext with that context.
     */
    public static class ServiceStarter implements Runnable {

        public Context context;

        public ServiceStarter(Context context) {
            this.context = context;
            serviceContext = this.context;
        }

        @Override
        public final void run() {
            Logger.logd("startService +");
            Context context = this.context;
            context.startService(new Intent(context, RemoteAudio.class));
            Logger.logd("startService -");
        }
    }

    /**
     * Adds the time since durationStartTime to the seconds stored under durationKey and writes the
     * total back in whole seconds. Example: with 5 s stored and 2500 ms elapsed, 5000 + 2500 =
     * 7500 ms, stored as 7. A total of 0 or less is not written.
     */
    public static void updateDuration() {
        long currentTimeMillis = System.currentTimeMillis() - durationStartTime;
        // The stored value is in seconds, so it is scaled to millis before adding; a missing key
        // counts as 0.
        long longValue = durations.get(durationKey) != null ? durations.get(durationKey) * 1000 : 0;
        if (currentTimeMillis + longValue > 0) {
            durations.put(durationKey, (currentTimeMillis + longValue) / 1000);
        }
    }
}
