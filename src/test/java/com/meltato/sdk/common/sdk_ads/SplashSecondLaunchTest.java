package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A second launch while the app runs: the open ad is refused (shown one moment ago), and the splash still goes on.
 * A class of its own: the first launch's ads keep loading on other threads after the splash has moved on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashSecondLaunchTest {

    @Test
    public void secondLaunchWithRefusedOpenAdGoesOn() throws Exception {
        AdsTestSupport.remoteConfig("{\"disable_show_first_ads\":false}");
        assertTrue(ConfigAdsTest.runSplash(true) > 0);
        long at = ConfigAdsTest.runSplash(false);
        assertTrue("next screen opened at " + at, at > 0);
    }
}
