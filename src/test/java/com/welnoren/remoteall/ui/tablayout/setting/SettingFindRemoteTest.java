/*
 * Checks the Find remote row of the settings page with a Roku connected: a paying user's tap sends
 * the FindRemote key, and an unpaid user's tap opens PremiumActivity and sends nothing.
 * findRemoteRow builds the main activity, opens settings from the header icon and returns the row
 * from page 3 of the pager. The disconnect method resets the payment flag and the TV after each
 * test.
 */
package com.welnoren.remoteall.ui.tablayout.setting;

import static com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.RokuTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.RokuTv;

/** Find remote, in the settings page with a Roku connected. */
@RunWith(RobolectricTestRunner.class)
public class SettingFindRemoteTest {
    private final RokuTv tv = new RokuTv();
    private MainActivity main;

    @Before
    public void connect() throws Exception {
        RokuTestSupport.connectRoku(tv);
    }

    @After
    public void disconnect() {
        // Reset here for every test, because payingUserFindsRemote sets the flag without its own
        // finally.
        IapUtils.setPayment(false);
        RokuTestSupport.disconnect(tv);
    }

    private View findRemoteRow() {
        main = RokuTestSupport.main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.s6).getVisibility());
        main.findViewById(R.id.s6).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The row is looked up in page 3's view, the settings page that openSettings in
        // SettingFragmentTest also expects.
        View row = main.pagerHomeAdapter.getItem(3).getView().findViewById(R.id.w8);
        assertEquals(View.VISIBLE, row.getVisibility());
        return row;
    }

    @Test
    public void payingUserFindsRemote() throws Exception {
        View row = findRemoteRow();
        // Payment is set after the row is found and before the tap, so only the tap's handling
        // sees a paying user.
        IapUtils.setPayment(true);
        row.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        await(() -> tv.received("POST /keypress/FindRemote"));
    }

    @Test
    public void unpaidUserGoesToPremium() throws Exception {
        findRemoteRow().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The started activity is read from the application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.welnoren.remoteall.ui.iap.PremiumActivity", next.getComponent().getClassName());
        // The unpaid tap must send no FindRemote key at all.
        assertFalse(tv.received("POST /keypress/FindRemote"));
    }
}
