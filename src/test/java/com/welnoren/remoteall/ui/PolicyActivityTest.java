/*
 * Checks that the policy screen loads the policy page bundled in the app's assets, that the page
 * contains its title text, and that tapping an6 closes the screen.
 */
package com.welnoren.remoteall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.remotetv.control.universal.tv.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The policy screen shows the bundled policy page; its back text closes it. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void policyShowsTheBundledPageAndBackCloses() throws Exception {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.apx);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/policy/index_policy.html", url);
        // Removing the asset URL prefix leaves the path inside assets, "policy/index_policy.html",
        // which is opened to check the page really ships with the app.
        try (InputStream in = policy.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
        policy.findViewById(R.id.an6).performClick();
        assertTrue(policy.isFinishing());
    }
}
