/*
 * Drives the default Roku remote page under Robolectric against a RokuTv object that records each
 * request it gets. Before each test the TV is connected through RokuTestSupport and the main
 * activity is built; after each test it is disconnected. Views are pressed through click, which
 * then advances the main looper. Each test then waits with await until the TV's log shows the
 * expected ECP path. RokuTestSupport.keys(tv) gives the keys in the order received, and several
 * tests compare that list whole.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import static com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.RokuTv;

@RunWith(RobolectricTestRunner.class)
public class RemoteRokuFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own TV and an empty
     * log.
     */
    private final RokuTv tv = new RokuTv();
    private MainActivity main;

    @Before
    public void connect() throws Exception {
        // The TV is connected before the activity is built, so the remote page opens with a device
        // already connected.
        RokuTestSupport.connectRoku(tv);
        main = RokuTestSupport.main();
    }

    @After
    public void disconnect() {
        RokuTestSupport.disconnect(tv);
    }

    private void click(int id) {
        View view = main.findViewById(id);
        // The message names the view's resource entry, so a failure says which view was hidden;
        // isShown is false when the view or any ancestor is not visible.
        assertTrue("hidden view " + view.getResources().getResourceEntryName(id), view.isShown());
        // The view is forced enabled, so the click does not depend on the enabled state the page
        // gave it.
        view.setEnabled(true);
        view.performClick();
        // Advancing the main looper by 600 ms runs main-thread work that the click posted within
        // that time, before the caller waits on the TV.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Each button of the default Roku remote reaches the TV as its ECP key; power goes through KeyControl. */
    @Test
    public void buttonsSendEcpKeys() throws Exception {
        // The two arrays are parallel: buttons[i] must send expected.get(i), so an entry added to
        // one needs its partner at the same index in the other.
        int[] buttons = {R.id.wz, R.id.wt, R.id.wu, R.id.wx, R.id.wv, R.id.l1, R.id.l6, R.id.l_, R.id.lb, R.id.l3,
                R.id.ld, R.id.l7, R.id.li, R.id.lh, R.id.l9, R.id.la};
        List<String> expected = Arrays.asList("Up", "Down", "Left", "Right", "Select", "Back", "Home", "Play", "Rev", "Fwd",
                "InstantReplay", "Info", "VolumeUp", "VolumeDown", "VolumeMute", "Power");
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            String key = "POST /keypress/" + expected.get(i);
            // Each key is awaited before the next click, so the received order matches the click
            // order for the check below.
            await(() -> tv.received(key));
        }
        // Checks the whole sequence, so a repeated or extra key from any button fails here even
        // though each awaited key arrived.
        assertEquals(expected, RokuTestSupport.keys(tv));
    }

    /**
     * Fakes a one-finger drag from (300, 300) over 40 ms: DOWN, then a MOVE at half the offset,
     * then UP at the full offset. For example, dx 400 and dy 0 pass through x 500 and end at x
     * 700. Screen y grows downward, so a negative dy is an upward swipe.
     */
    private void swipe(View pad, float dx, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The tabs swap the panes: the arrows' pane shows at open, the touchpad only after its tab, and Remote brings the arrows back. */
    @Test
    public void tabsSwapRemoteAndTouchpadPanes() {
        // Both the panes and buttons inside them are checked, because a child's isShown turns
        // false when its pane is hidden.
        View remote = main.findViewById(R.id.lc);
        View pad = main.findViewById(R.id.lf);
        assertTrue(remote.isShown());
        assertTrue(main.findViewById(R.id.wv).isShown());
        assertFalse(pad.isShown());
        click(R.id.wy);
        assertTrue(pad.isShown());
        assertFalse(remote.isShown());
        assertFalse(main.findViewById(R.id.wz).isShown());
        click(R.id.ww);
        assertTrue(remote.isShown());
        assertTrue(main.findViewById(R.id.wz).isShown());
        assertFalse(pad.isShown());
    }

    /** On the touchpad tab, swipes send the arrow of their direction. */
    @Test
    public void touchpadSwipesSendArrows() throws Exception {
        click(R.id.wy);
        View pad = main.findViewById(R.id.lf);
        // The pad's own visibility is checked only after its tab has been clicked; at open it is
        // not shown.
        assertEquals(View.VISIBLE, pad.getVisibility());
        // 400 px to the right must give Right; 400 px with negative y must give Up.
        swipe(pad, 400, 0);
        await(() -> tv.received("POST /keypress/Right"));
        swipe(pad, 0, -400);
        await(() -> tv.received("POST /keypress/Up"));
    }

    /** The keyboard dialog and the voice result type their text on the TV, one Lit_ key a character; the TV gets the keys in the order typed. An empty voice result types nothing. */
    @Test
    public void keyboardAndVoiceSendLiterals() throws Exception {
        assertTrue(main.findViewById(R.id.l8).isShown());
        click(R.id.l8);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.welnoren.remoteall.ui.dialog.TextInputDialog && dialog.isShowing());
        android.widget.EditText box = dialog.findViewById(R.id.adn);
        // The typing below sends 5 literals for "Hey 5", then 2 Backspace for the two DEL events,
        // then 4 literals for " you", then Enter on Done: 5 + 2 + 4 + 1 = 12 keys. A space goes
        // out URL-encoded as Lit_%20.
        box.append("Hey 5");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        box.append(" you");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // Waits for exactly the 12 keys counted above before comparing the list.
        await(() -> RokuTestSupport.keys(tv).size() == 12);
        assertEquals(Arrays.asList("Lit_H", "Lit_e", "Lit_y", "Lit_%20", "Lit_5", "Backspace", "Backspace",
                "Lit_%20", "Lit_y", "Lit_o", "Lit_u", "Enter"), RokuTestSupport.keys(tv));
        dialog.dismiss();

        // Clears the TV's log before the voice part, which the four-key wait below relies on.
        tv.log.clear();
        click(R.id.lg);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(main);
        // Robolectric records the recognizer intent instead of starting it; receiveResult later
        // hands the activity a result as if the recognizer had answered.
        android.content.Intent speech = shadow.getNextStartedActivityForResult().intent;
        assertEquals(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadow.receiveResult(speech, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra(
                android.speech.RecognizerIntent.EXTRA_RESULTS, new ArrayList<>()));     // nothing heard: no key
        click(R.id.lg);
        speech = shadow.getNextStartedActivityForResult().intent;
        android.content.Intent result = new android.content.Intent().putStringArrayListExtra(
                android.speech.RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Hi 5", "high five")));
        shadow.receiveResult(speech, android.app.Activity.RESULT_OK, result);
        await(() -> RokuTestSupport.keys(tv).size() == 4);
        assertEquals(Arrays.asList("Lit_H", "Lit_i", "Lit_%20", "Lit_5"), RokuTestSupport.keys(tv));
    }

    /** A paying user (no ads) whose Roku dropped the connection taps a key: the connect screen opens. */
    @Test
    public void notConnectedWithoutAdsOpensConnectScreen() {
        IapUtils.setPayment(true);   // test only: a paying user
        // The try/finally puts the payment flag back, so later tests see an unpaid user even when
        // an assertion fails.
        try {
            // Drops the connection through the shared controller, then idles the looper so its
            // callbacks run before the tap.
            com.connectsdk.TVConnectController.getInstance().getConnectableDevice().disconnect();
            ShadowLooper.idleMainLooper();
            org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(main);
            // Clears the activities started earlier, so getNextStartedActivity returns only what
            // the tap starts.
            shadow.clearNextStartedActivities();
            click(R.id.wz);
            android.content.Intent next = shadow.getNextStartedActivity();
            // A null intent becomes a null class name, so a tap that starts nothing fails as an
            // equality error instead of a NullPointerException.
            assertEquals(ConnectActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        } finally {
            IapUtils.setPayment(false);
        }
    }

    /** A Roku that does not answer: the keys are dropped without harm and the remote stays usable. */
    @Test
    public void unreachableTvDropsKeys() throws Exception {
        // The TV is stopped first, so the Up request below has nowhere to go.
        tv.stop();
        // The key's request then runs at once, so it has failed before the TV is back.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            click(R.id.wz);
        } finally {
            // The handler is reset in finally, so later code gets Rx's normal io scheduler even if
            // the click throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After the TV is back, only Down may be logged: the failed Up leaves no key, and the
        // remote must still send.
        tv.start();
        click(R.id.wt);
        await(() -> tv.received("POST /keypress/Down"));
        assertEquals(Arrays.asList("Down"), RokuTestSupport.keys(tv));
    }
}
