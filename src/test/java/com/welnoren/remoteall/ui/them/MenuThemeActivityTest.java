/*
 * Drives the remote-theme picker through Robolectric the way a user reaches it. openThemes builds
 * MainActivity, clicks its sk icon, and builds MenuThemeActivity from the intent that click
 * started. Each test then presses fm, either after setting the payment flag or without it. A
 * paying user is sent back to MainActivity, whose first home page becomes a RemoteType2Fragment,
 * and anyone else is sent to PremiumActivity. billingSettled runs before each test and unpaid runs
 * after each one, so a paid state does not carry into the next test.
 */
package com.welnoren.remoteall.ui.them;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem.RemoteType2Fragment;

import com.meltato.sdk.common.sdk_ads.AdsTestSupport;
import com.meltato.sdk.common.sdk_ads.billing.BillingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;



/** The remote themes, opened from the main screen's select-remote icon. */
@RunWith(RobolectricTestRunner.class)
public class MenuThemeActivityTest {

    /** The store's first answer must be in before a test sets "paid" (AdsTestSupport.settleBilling). */
    @Before
    public void billingSettled() throws InterruptedException {
        AdsTestSupport.settleBilling();
    }

    @After
    public void unpaid() {
        // Clears the flag that the paying-user test sets to true, so the next test starts as an
        // unpaid user.
        IapUtils.setPayment(false);
    }

    private static MenuThemeActivity openThemes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, so the main screen's views are settled before the sk
        // icon is checked and clicked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.sk).getVisibility());
        main.findViewById(R.id.sk).performClick();
        // Robolectric records started activities instead of launching them; the intent is read
        // from the application shadow and built by hand on the next lines.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MenuThemeActivity.class.getName(), next.getComponent().getClassName());
        MenuThemeActivity themes = Robolectric.buildActivity(MenuThemeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The pager behind u0 must hold four theme pages before a test touches the screen.
        assertEquals(4, ((ViewPager) themes.findViewById(R.id.u0)).getAdapter().getCount());
        return themes;
    }

    @Test
    public void aPayingUserPicksARemoteAndTheMainScreenShowsIt() {
        IapUtils.setPayment(true); // test only: a paying user
        MenuThemeActivity themes = openThemes();
        // The two s7 clicks make the selection that the last check expects to find as a
        // RemoteType2Fragment on the home pager.
        themes.findViewById(R.id.s7).performClick();
        themes.findViewById(R.id.s7).performClick();
        themes.findViewById(R.id.fm).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The theme screen finishes itself once it has sent the user back to the main screen.
        assertTrue(themes.isFinishing());
        // This is a new MainActivity built from the intent, so the chosen remote has to reach it
        // through the intent or stored state, not through the earlier main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.pagerHomeAdapter.getItem(0) instanceof RemoteType2Fragment);
    }

    @Test
    public void othersAreSentToPremium() {
        MenuThemeActivity themes = openThemes();
        // With no payment flag set, the same fm press that returns a paying user to the main
        // screen opens PremiumActivity instead.
        themes.findViewById(R.id.fm).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
