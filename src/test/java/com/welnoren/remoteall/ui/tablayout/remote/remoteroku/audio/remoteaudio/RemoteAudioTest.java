/*
 * Tests private listening on the Roku remote: tapping R.id.k7 opens PrivateListenerDialog, the app
 * asks the RokuTv over WS messages to send audio to the phone's RTP port, and RemoteAudio names
 * the stream once packets arrive; a second tap stops it. setUp gives Robolectric the Wi-Fi
 * address, the lifecycle provider and the bound RemoteAudio service that a device would supply,
 * then builds MainActivity. tearDown resets the static audio state, TVConnectController's sound
 * flag and the WifiController instance, which would otherwise carry over into the next test.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import static com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.dialog.PrivateListenerDialog;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import standin.RokuTv;

/** Private listening from the Roku remote's headphone button, against the Roku stand-in and the audio engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAudioTest {
    private final RokuTv tv = new RokuTv();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // Loopback as the phone's Wi-Fi address, so the output the TV is told to use is 127.0.0.1.
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The Roku is connected before MainActivity is built, so the page opens with it attached.
        RokuTestSupport.connectRoku(tv);
        // lifecycle-process's provider, which tells the app it went to the background. The manifest
        // lists it, but Robolectric does not install manifest providers, so start it unless it ran.
        if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.INITIALIZED) {
            Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        }
        // What Android does on bindService: create the service and hand its binder to the caller.
        RemoteAudio service = Robolectric.buildService(RemoteAudio.class).create().get();
        // Bind requests for RemoteAudio then return this service's binder at once.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteAudio.class),
                service.onBind(new Intent(app, RemoteAudio.class)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        RemoteAudio.signalDeviceAudioStreamState(false);
        TVConnectController.getInstance().isSound = false;
        com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network.WifiController.instance = null;
        RokuTestSupport.disconnect(tv);
    }

    private void headphone() {
        // Enabled first, so the click is handled whatever enabled state the page left the view in.
        main.findViewById(R.id.k7).setEnabled(true);
        main.findViewById(R.id.k7).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void privateListeningStreamsToThePhoneAndStops() throws Exception {
        headphone();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivateListenerDialog);
        // The audio-output request is waited for; the device query is then only checked.
        await(() -> tv.received("WS set-audio-output"));
        assertTrue(tv.received("WS query-audio-device"));
        int port = RemoteAudio.rtpPort;
        // Address and port must match the loopback Wi-Fi address and RemoteAudio.rtpPort; the
        // fields after them are compared exactly as sent.
        assertTrue(tv.received("WS set-audio-output audio-output=127.0.0.1:" + port + ":97:960:0:10"));
        // The engine opened that UDP port: the TV's RTP packets arrive and name the stream.
        await(() -> "rtp/97".equals(RemoteAudio.durationKey));
        // Once the stream is named, both the static audio flag and the controller's isSound are
        // set.
        assertTrue(RemoteAudio.audioActive);
        assertTrue(TVConnectController.getInstance().isSound);

        // In the background the ongoing notification is up.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted.
        assertEquals(1, shadowOf(notifications).size());
        controller.start().resume();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // A second tap on the same view turns listening off.
        headphone();
        assertFalse(RemoteAudio.audioActive);
        assertFalse(TVConnectController.getInstance().isSound);
        assertNull("the wake lock is released", AudioLocks.wakeLock);
        // Binding a new socket to the same port succeeds only once the engine has closed its own;
        // otherwise this throws and the test fails.
        new DatagramSocket(port, InetAddress.getLoopbackAddress()).close();
    }
}
