// Stand-in for ConnectSDK (outside library, not served): one service (protocol) of a TV, as listed
// in the DiscoveryManager settings file. It implements every capability the app asks for. Each
// call is written to the device's command log (ConnectableDevice.getCommandLog()); for the service
// id "Roku" the call is also sent to the TV as a Roku ECP request (POST http://<ip>:<port>/keypress/<Key>,
// /input/15985?t=..&u=<url> for media) on the device's background thread, in the order of the
// calls. Other services ask the TV to fetch a cast URL with a plain GET, as a TV would. Media playback answers from this stand-in's own state:
// the position runs while playing, the length is the entry's "mediaDurationMs".
package com.connectsdk.service;

import android.os.SystemClock;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.ProgramList;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike ConnectSDK, where DeviceService is a base class and protocol subclasses such as
 * RokuService declare and implement only the capabilities their TV supports, this stub implements
 * all nine interfaces in one class, so every service, whatever its id, offers every capability.
 */
public class DeviceService implements KeyControl, PowerControl, VolumeControl, TVControl, MouseControl,
        TextInputControl, MediaPlayer, MediaControl, PlaylistControl {

    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }

    public static final String ROKU = "Roku";
    /** Roku's built-in media player channel, which plays the URL given to /input. */
    public static final String ROKU_MEDIA_PLAYER_ID = "15985";
    private static final List<String> CAPABILITIES = Arrays.asList("KeyControl", "PowerControl", "VolumeControl",
            "TVControl", "MouseControl", "TextInputControl", "MediaPlayer", "MediaControl", "PlaylistControl");

    private final ConnectableDevice device;
    private final ServiceDescription description;
    private final long mediaDurationMs;
    private final List<ChannelInfo> channels;
    private int currentChannel;
    private boolean mute;

    private MediaControl.PlayStateStatus playState = MediaControl.PlayStateStatus.Unknown;
    private long durationMs;
    private long positionMs;
    private long playingSince;
    private int playGeneration;
    private int launchCount;
    private final List<MediaControl.PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();

    public DeviceService(ConnectableDevice device, ServiceDescription description, long mediaDurationMs, List<ChannelInfo> channels) {
        this.device = device;
        this.description = description;
        this.mediaDurationMs = mediaDurationMs;
        this.channels = channels;
    }

    public ServiceDescription getServiceDescription() {
        return description;
    }

    public String getServiceName() {
        return description.getServiceID();
    }

    public boolean isRoku() {
        return ROKU.equalsIgnoreCase(getServiceName());
    }

    /** True for the capability names of the interfaces above, e.g. "TVControl.Channel.Up". */
    public boolean hasCapability(String capability) {
        if (capability == null) {
            return false;
        }
        // Any name that starts with one of the nine interface names counts, even one naming no
        // real member, such as "KeyControl.Foo"; ConnectSDK instead looks the name up in the list
        // of capabilities the service itself declared.
        int dot = capability.indexOf('.');
        return CAPABILITIES.contains(dot < 0 ? capability : capability.substring(0, dot));
    }

    /******************************* KeyControl *******************************/

    @Override
    public void up(ResponseListener<Object> listener) {
        key("up", "Up", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        key("down", "Down", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        key("left", "Left", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        key("right", "Right", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        key("back", "Back", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        key("home", "Home", listener);
    }

    @Override
    public void sendKeyCode(KeyControl.KeyCode keyCode, ResponseListener<Object> listener) {
        String rokuKey = keyCode == KeyControl.KeyCode.ENTER ? "Enter"
                : keyCode == KeyControl.KeyCode.DASH ? "Lit_-" : "Lit_" + keyCode.getCode();
        key("sendKeyCode " + keyCode, rokuKey, listener);
    }

    @Override
    public void power(ResponseListener<Object> listener) {
        key("power", "Power", listener);
    }

    @Override
    public void red(ResponseListener<Object> listener) {
        key("red", null, listener);
    }

    @Override
    public void green(ResponseListener<Object> listener) {
        key("green", null, listener);
    }

    @Override
    public void yellow(ResponseListener<Object> listener) {
        key("yellow", null, listener);
    }

    @Override
    public void blue(ResponseListener<Object> listener) {
        key("blue", null, listener);
    }

    @Override
    public void setting_lg(ResponseListener<Object> listener) {
        key("setting_lg", null, listener);
    }

    @Override
    public void exit_lg(ResponseListener<Object> listener) {
        key("exit_lg", null, listener);
    }

    @Override
    public void guide_lg(ResponseListener<Object> listener) {
        key("guide_lg", null, listener);
    }

    private void key(String name, String rokuKey, ResponseListener<Object> listener) {
        command("KeyControl." + name, rokuKey == null ? null : "/keypress/" + rokuKey, listener);
    }

    /******************************* PowerControl *******************************/

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        command("PowerControl.powerOff", "/keypress/PowerOff", listener);
    }

    @Override
    public void powerOn(ResponseListener<Object> listener) {
        command("PowerControl.powerOn", "/keypress/PowerOn", listener);
    }

    /******************************* VolumeControl *******************************/

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        // ECP has no absolute volume; the level is only recorded.
        command("VolumeControl.setVolume " + volume, null, listener);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        // Roku's VolumeMute toggles, so it is sent only when the state changes.
        String path = isMute != mute ? "/keypress/VolumeMute" : null;
        mute = isMute;
        command("VolumeControl.setMute " + isMute, path, listener);
    }

    /******************************* TVControl *******************************/

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        if (!channels.isEmpty()) {
            currentChannel = (currentChannel + 1) % channels.size();
        }
        command("TVControl.channelUp", "/keypress/ChannelUp", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        if (!channels.isEmpty()) {
            currentChannel = (currentChannel + channels.size() - 1) % channels.size();
        }
        command("TVControl.channelDown", "/keypress/ChannelDown", listener);
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
        command("TVControl.set3DEnabled " + enabled, null, listener);
    }

    @Override
    public void getChannelList(TVControl.ChannelListListener listener) {
        device.log("TVControl.getChannelList");
        succeed(listener, new ArrayList<>(channels));
    }

    @Override
    public void getProgramList(TVControl.ProgramListListener listener) {
        device.log("TVControl.getProgramList");
        if (channels.isEmpty()) {
            fail(listener, new ServiceCommandError(404, "The TV lists no channels"));
        } else {
            succeed(listener, new ProgramList(channels.get(currentChannel), Collections.<String>emptyList()));
        }
    }

    /******************************* MouseControl *******************************/

    @Override
    public void connectMouse() {
        device.log("MouseControl.connectMouse");
    }

    @Override
    public void disconnectMouse() {
        device.log("MouseControl.disconnectMouse");
    }

    @Override
    public void click() {
        command("MouseControl.click", "/keypress/Select", null);
    }

    @Override
    public void move(double dx, double dy) {
        device.log("MouseControl.move " + dx + " " + dy);
    }

    @Override
    public void scroll(double dx, double dy) {
        device.log("MouseControl.scroll " + dx + " " + dy);
    }

    /******************************* TextInputControl *******************************/

    @Override
    public void sendText(String input) {
        device.log("TextInputControl.sendText " + input);
        if (isRoku() && input != null) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < input.length(); ) {
                int cp = input.codePointAt(i);
                paths.add("/keypress/Lit_" + encode(new String(Character.toChars(cp))));
                i += Character.charCount(cp);
            }
            ecp(paths, null);
        }
    }

    @Override
    public void sendEnter() {
        command("TextInputControl.sendEnter", "/keypress/Enter", null);
    }

    @Override
    public void sendDelete() {
        command("TextInputControl.sendDelete", "/keypress/Backspace", null);
    }

    /******************************* MediaPlayer *******************************/

    @Override
    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        device.log("MediaPlayer.displayImage " + mediaInfo.getUrl() + " " + mediaInfo.getMimeType());
        launch(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
        device.log("MediaPlayer.playMedia " + mediaInfo.getUrl() + " " + mediaInfo.getMimeType());
        launch(mediaInfo, true, listener);
    }

    private void launch(final MediaInfo mediaInfo, final boolean isMedia, final MediaPlayer.LaunchListener listener) {
        final String url = mediaInfo.getUrl();
        final String mime = mediaInfo.getMimeType() == null ? "" : mediaInfo.getMimeType();
        device.runInBackground(new Runnable() {
            @Override
            public void run() {
                ServiceCommandError error;
                if (isRoku()) {
                    String type = !isMedia ? "p" : mime.startsWith("audio") ? "a" : "v";
                    String path = "/input/" + ROKU_MEDIA_PLAYER_ID + "?t=" + type + "&u=" + encode(url)
                            + (mediaInfo.getTitle() != null ? "&videoName=" + encode(mediaInfo.getTitle()) : "");
                    device.log("ECP POST " + path);
                    error = request("POST", baseUrl() + path);
                } else {
                    // The TV fetches what it is asked to show.
                    error = request("GET", url);
                }
                if (error != null) {
                    fail(listener, error);
                    return;
                }
                LaunchSession session;
                synchronized (DeviceService.this) {
                    launchCount++;
                    session = new LaunchSession(isRoku() ? ROKU_MEDIA_PLAYER_ID : getServiceName(), getServiceName() + "-" + launchCount);
                    if (isMedia) {
                        durationMs = mediaDurationMs;
                        positionMs = 0;
                        startPlaying();
                    }
                }
                succeed(listener, new MediaPlayer.MediaLaunchObject(session, DeviceService.this, DeviceService.this));
            }
        });
    }

    /******************************* MediaControl *******************************/

    @Override
    public synchronized void play(ResponseListener<Object> listener) {
        boolean resume = playState == MediaControl.PlayStateStatus.Paused;
        command("MediaControl.play", resume ? "/keypress/Play" : null, listener);
        if (resume) {
            startPlaying();
        }
    }

    @Override
    public synchronized void pause(ResponseListener<Object> listener) {
        boolean playing = playState == MediaControl.PlayStateStatus.Playing;
        command("MediaControl.pause", playing ? "/keypress/Play" : null, listener);
        if (playing) {
            positionMs = currentPosition();
            playGeneration++;
            setPlayState(MediaControl.PlayStateStatus.Paused);
        }
    }

    @Override
    public synchronized void seek(long position, ResponseListener<Object> listener) {
        device.log("MediaControl.seek " + position);
        if (playState == MediaControl.PlayStateStatus.Unknown) {
            fail(listener, new ServiceCommandError(400, "No media is playing"));
            return;
        }
        positionMs = Math.max(0, Math.min(position, durationMs));
        if (playState == MediaControl.PlayStateStatus.Playing) {
            startPlaying();
        }
        succeed(listener, null);
    }

    @Override
    public synchronized void getDuration(MediaControl.DurationListener listener) {
        if (playState == MediaControl.PlayStateStatus.Unknown) {
            fail(listener, new ServiceCommandError(400, "No media is playing"));
        } else {
            succeed(listener, durationMs);
        }
    }

    @Override
    public synchronized void getPosition(MediaControl.PositionListener listener) {
        if (playState == MediaControl.PlayStateStatus.Unknown) {
            fail(listener, new ServiceCommandError(400, "No media is playing"));
        } else {
            succeed(listener, currentPosition());
        }
    }

    @Override
    public synchronized void subscribePlayState(MediaControl.PlayStateListener listener) {
        device.log("MediaControl.subscribePlayState");
        // Listeners are only ever added here, since this stub hands back no subscription through
        // which one could be removed.
        playStateListeners.add(listener);
        succeed(listener, playState);
    }

    private long currentPosition() {
        if (playState != MediaControl.PlayStateStatus.Playing) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSince);
    }

    /** Runs the clock from positionMs and schedules the end of the media. */
    private void startPlaying() {
        playingSince = SystemClock.uptimeMillis();
        final int generation = ++playGeneration;
        setPlayState(MediaControl.PlayStateStatus.Playing);
        Util.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (DeviceService.this) {
                    if (generation == playGeneration && playState == MediaControl.PlayStateStatus.Playing) {
                        positionMs = durationMs;
                        setPlayState(MediaControl.PlayStateStatus.Finished);
                    }
                }
            }
        }, Math.max(0, durationMs - positionMs));
    }

    private void setPlayState(MediaControl.PlayStateStatus state) {
        playState = state;
        for (MediaControl.PlayStateListener l : playStateListeners) {
            succeed(l, state);
        }
    }

    /******************************* requests *******************************/

    private void command(String logEntry, String ecpPath, ResponseListener<Object> listener) {
        device.log(logEntry);
        if (isRoku() && ecpPath != null) {
            ecp(Collections.singletonList(ecpPath), listener);
        } else {
            succeed(listener, null);
        }
    }

    /** Sends the ECP requests in order on a background thread; the first failure ends the run. */
    private void ecp(final List<String> paths, final ResponseListener<Object> listener) {
        for (String path : paths) {
            device.log("ECP POST " + path);
        }
        device.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (String path : paths) {
                    ServiceCommandError error = request("POST", baseUrl() + path);
                    if (error != null) {
                        fail(listener, error);
                        return;
                    }
                }
                succeed(listener, null);
            }
        });
    }

    private String baseUrl() {
        return "http://" + description.getIpAddress() + ":" + description.getPort();
    }

    private static ServiceCommandError request(String method, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod(method);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return new ServiceCommandError(code, method + " " + url + " answered " + code);
            }
            InputStream in = connection.getInputStream();
            in.read(new byte[1024]);
            in.close();
            return null;
        } catch (Exception e) {
            return new ServiceCommandError(0, method + " " + url + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void succeed(final ResponseListener<T> listener, final T value) {
        if (listener != null) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(value);
                }
            });
        }
    }

    private static void fail(final ResponseListener<?> listener, final ServiceCommandError error) {
        if (listener != null) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
        }
    }
}
