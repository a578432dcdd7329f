/*
 * Checks the rating dialog opened from the settings row. Five stars and a submit must launch one
 * in-app review flow, store the rated flag and hide the rate row on a newly opened settings
 * screen. Three stars open the feedback dialog instead. There, an empty submit starts nothing and
 * leaves the flag false. Typed text starts a chooser wrapping an ACTION_SEND mail whose body
 * begins with that text, and then the flag is set.
 */
package com.welnoren.remoteall.ui.dialog.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.tablayout.setting.SettingFragment;
import com.welnoren.remoteall.ui.tablayout.setting.SettingFragmentTest;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Rate and feedback from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Clicks the rate row and idles the main looper so the dialog shows. Returns the newest dialog
     * cast to RateDialog, so the cast fails if another dialog was shown last.
     */
    private static RateDialog openRate(SettingFragment settings) {
        settings.rlSettingFrRate.performClick();
        ShadowLooper.idleMainLooper();
        return (RateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveStarsStartTheReviewAndMarkTheAppRated() {
        RateDialog rate = openRate(SettingFragmentTest.openSettings());
        // The launched-flow count is compared as a difference, so any flows counted before this
        // point do not affect the check.
        int launched = ReviewManagerFactory.getLaunchedFlowCount();
        rate.srbRateDl.setRating(5);
        rate.findViewById(R.id.fo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(launched + 1, ReviewManagerFactory.getLaunchedFlowCount());
        assertTrue(SharedPrefsUtil.getInstance().get(Const.KEY_RATED, Boolean.class));
        // openSettings is called again to get a newly built settings fragment, whose rate row must
        // now be GONE.
        assertEquals(View.GONE, SettingFragmentTest.openSettings().rlSettingFrRate.getVisibility());
    }

    @Test
    public void fewerStarsOpenFeedbackWhichMailsTheTypedTextButNeverAnEmptyOne() {
        RateDialog rate = openRate(SettingFragmentTest.openSettings());
        rate.srbRateDl.setRating(3);
        rate.findViewById(R.id.fo).performClick();
        ShadowLooper.idleMainLooper();
        DialogFeedback feedback = (DialogFeedback) ShadowDialog.getLatestDialog();

        feedback.findViewById(R.id.fd).performClick();
        ShadowLooper.idleMainLooper();
        // With an empty text box the submit must start no activity at all, so the next started
        // intent is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SharedPrefsUtil.getInstance().get(Const.KEY_RATED, Boolean.class));

        ((EditText) feedback.findViewById(R.id.nf)).setText("Keys lag on my Roku");
        feedback.findViewById(R.id.fd).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is a chooser, and the mail itself travels inside it as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Keys lag on my Roku"));
        assertTrue(SharedPrefsUtil.getInstance().get(Const.KEY_RATED, Boolean.class));
    }
}
