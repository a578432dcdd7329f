/*
 * Checks that each saved theme value puts a different remote fragment on page 0 of the main pager,
 * and that its buttons reach the Roku as ECP requests. open connects the TV, writes the theme into
 * SharedPrefsUtil and only then builds the main activity, so the preference is in place when the
 * screen reads it. press clicks a visible, forced-enabled view, idles the main looper for 600 ms
 * and waits for the given request path.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import static com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.RokuTv;

/** The theme remotes 1-3, each picked through the saved theme (KEY_POS_THEME) of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RokuThemeRemotesTest {
    private final RokuTv tv = new RokuTv();
    private MainActivity main;

    private void open(int theme) throws Exception {
        RokuTestSupport.connectRoku(tv);
        // The theme has to be written before main() is called; written after, the activity would
        // already be built without it.
        SharedPrefsUtil.getInstance().put(Const.KEY_POS_THEME, theme);
        main = RokuTestSupport.main();
    }

    @After
    public void disconnect() {
        RokuTestSupport.disconnect(tv);
    }

    private void press(int id, String expected) throws Exception {
        View view = main.findViewById(id);
        assertTrue("hidden view " + view.getResources().getResourceEntryName(id), view.isShown());
        view.setEnabled(true);
        view.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        await(() -> tv.received(expected));
    }

    @Test
    public void theme1SendsKeys() throws Exception {
        open(1);
        assertTrue(main.pagerHomeAdapter.getItem(0) instanceof Remoteype1Fragment);
        press(R.id.wz, "POST /keypress/Up");
        press(R.id.wv, "POST /keypress/Select");
        press(R.id.l_, "POST /keypress/Play");
        press(R.id.l6, "POST /keypress/Home");
    }

    /** Netflix launches by its fixed id 12, Hulu by the id the TV's app list gives. */
    @Test
    public void theme2ShortcutsLaunchApps() throws Exception {
        open(2);
        assertTrue(main.pagerHomeAdapter.getItem(0) instanceof RemoteType2Fragment);
        RemoteType2Fragment remote = (RemoteType2Fragment) main.pagerHomeAdapter.getItem(0);
        // Waiting until channelsArray holds six entries means the TV's app list has loaded before
        // any shortcut is pressed.
        await(() -> remote.channelsArray.size() == 6);
        press(R.id.kg, "POST /launch/12");
        press(R.id.k8, "POST /launch/2285");
        press(R.id.lk, "POST /launch/46041");
        press(R.id.k2, "POST /launch/291097");
        press(R.id.l1, "POST /keypress/Back");
        // The current app stays the last one launched; the Back key press does not change it.
        assertEquals("291097", tv.currentApp);
    }

    /** An app the TV does not list sends Home instead. */
    @Test
    public void theme2ShortcutWithoutAppGoesHome() throws Exception {
        // Removing the app before open leaves five entries instead of six, so this shortcut has no
        // app id to launch.
        tv.apps.remove("2285");
        open(2);
        RemoteType2Fragment remote = (RemoteType2Fragment) main.pagerHomeAdapter.getItem(0);
        await(() -> remote.channelsArray.size() == 5);
        press(R.id.k8, "POST /keypress/Home");
        assertFalse(tv.received("POST /launch/"));
    }

    @Test
    public void theme3SendsKeys() throws Exception {
        open(3);
        assertTrue(main.pagerHomeAdapter.getItem(0) instanceof RemoteType3Fragment);
        press(R.id.wx, "POST /keypress/Right");
        press(R.id.li, "POST /keypress/VolumeUp");
        press(R.id.l9, "POST /keypress/VolumeMute");
        press(R.id.ld, "POST /keypress/InstantReplay");
        press(R.id.la, "POST /keypress/Power");
        // Five presses and exactly five keys, so no press sent twice.
        assertEquals(5, RokuTestSupport.keys(tv).size());
    }
}
