/*
 * Checks that taps on the LG remote page, and on R.id.sa, turn into calls on the connected
 * device's capabilities, as recorded by the ConnectableDevice's command log. setUp lists one webOS
 * TV through BrandRemoteSupport, opens the main screen, taps the TV and waits for
 * TVConnectController to report a connection, then keeps the remote page's view and the device.
 * after and the touchpad test read only the log entries added since a marked point, so calls made
 * while connecting are not counted.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotelg;

import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.await;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.drag;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.openMainAndTapTv;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.page;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.dialog.KeyboardDialog;
import com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteLGFragmentTest {
    MainActivity main;
    View remote;
    /**
     * The connected device, whose getCommandLog records each capability call as a string.
     */
    ConnectableDevice tv;

    @Before
    public void setUp() throws Exception {
        BrandRemoteSupport.listDevice("{\"name\":\"LG OLED\",\"ip\":\"127.0.0.1\",\"service\":\"webOS TV\",\"manufacturer\":\"LG Electronics\"}");
        main = openMainAndTapTv();
        await("connected", () -> TVConnectController.getInstance().isConnected());
        remote = page(main, RemoteLGFragment.class).getView();
        tv = TVConnectController.getInstance().getConnectableDevice();
    }

    /** The capability calls the TV got after the given taps, in order (connecting is left out). */
    List<String> after(int... ids) {
        // The log size before the taps marks where this call's entries begin.
        int from = tv.getCommandLog().size();
        // R.id.sa is looked up from the window's decor view, and every other id from the remote
        // page's view.
        for (int id : ids) tap(id == R.id.sa ? main.getWindow().getDecorView() : remote, id);
        // Copied, because subList is a view of the live log that later calls would change.
        return new ArrayList<>(tv.getCommandLog().subList(from, tv.getCommandLog().size()));
    }

    /** The remote's keys and the header's power reach the LG device's capabilities. */
    @Test
    public void keysReachTheCapabilities() {
        // Sixteen taps give sixteen calls in tap order; the two taps on R.id.sa give powerOff and
        // then powerOn.
        assertEquals(Arrays.asList("KeyControl.up", "KeyControl.left", "KeyControl.sendKeyCode ENTER", "KeyControl.back",
                        "KeyControl.red", "KeyControl.blue", "KeyControl.setting_lg", "KeyControl.exit_lg", "KeyControl.guide_lg",
                        "TVControl.channelUp", "TVControl.channelDown", "VolumeControl.setMute true", "TVControl.set3DEnabled true",
                        "TVControl.getProgramList", "PowerControl.powerOff", "PowerControl.powerOn"),
                after(R.id.a_h, R.id.a_d, R.id.a_e, R.id.jw, R.id.wl, R.id.w1, R.id.x1, R.id.k3, R.id.k6,
                        R.id.a_9, R.id.a_8, R.id.a_j, R.id.a_7, R.id.a_f, R.id.sa, R.id.sa));
        List<String> volume = after(R.id.a_k, R.id.wi, R.id.a_5);
        // Only the start of the first entry is compared.
        assertTrue(volume.toString(), volume.get(0).startsWith("VolumeControl.setVolume 0.5"));
        assertEquals("KeyControl.sendKeyCode NUM_9", volume.get(1));
    }

    /** Finger moves on the touchpad move the TV's pointer, a tap clicks; the keyboard sends its text and Enter. */
    @Test
    public void touchpadAndKeyboardReachTheCapabilities() {
        tap(remote, R.id.x4);
        int from = tv.getCommandLog().size();
        // An 80 by 40 drag must yield at least one move of exactly 20.0, 10.0; the zero-length
        // drag after it acts as a tap.
        drag(remote.findViewById(R.id.ctTouchpadLG), 80, 40);
        drag(remote.findViewById(R.id.ctTouchpadLG), 0, 0);
        List<String> touch = tv.getCommandLog().subList(from, tv.getCommandLog().size());
        assertEquals("MouseControl.connectMouse", touch.get(0));
        assertTrue(touch.toString(), touch.contains("MouseControl.move 20.0 10.0"));
        // The zero-length drag ends the sequence with exactly one click, and the moving drag adds
        // none.
        assertEquals("MouseControl.click", touch.get(touch.size() - 1));
        assertEquals(1, touch.stream().filter("MouseControl.click"::equals).count());

        tap(remote, R.id.wn);
        tap(remote, R.id.a_c);
        KeyboardDialog keyboard = (KeyboardDialog) ShadowDialog.getLatestDialog();
        keyboard.edtTextInput.setText("news");
        keyboard.btnSend.performClick();
        // Only the last two log entries are read, so calls from the earlier keyboard taps are not
        // compared.
        List<String> typed = tv.getCommandLog().subList(tv.getCommandLog().size() - 2, tv.getCommandLog().size());
        assertEquals(Arrays.asList("TextInputControl.sendText news", "TextInputControl.sendEnter"), typed);
    }
}
