package com.meltato.sdk.common.sdk_ads;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.sdk.common.sdk_ads.billing.BillingHelper;
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDataRepository;
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDatabase;
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds;
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenAdmob;
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenController;
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenMax;
import com.meltato.sdk.common.sdk_ads.model.rewarded.RewardedAdsControl;

import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.ui.StartAppActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import static org.junit.Assert.assertTrue;

/** Test support for the ads module's tests. */
public final class AdsTestSupport {
    private AdsTestSupport() {
    }

    /** The module's process-wide singletons start afresh (Robolectric gives each test a new application). */
    public static void resetSingletons() throws Exception {
        Class<?>[] types = {ConfigAds.class, AppOpenController.class, AppOpenAdmob.class, AppOpenMax.class,
                InterstitialAds.class, RewardedAdsControl.class, CommonAdsDataRepository.class, CommonAdsDatabase.class,
                BillingHelper.class};
        for (Class<?> type : types) {
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("instance") && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Lets work on other threads (Room, coroutines on IO) reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The store's first answer (BillingHelper's restore, started when the app first opens billing in
     * this JVM) rewrites the premium flag to unpaid; waits for it so it can't undo a test's setPayment(true).
     */
    public static void settleBilling() throws InterruptedException {
        AtomicBoolean ready = new AtomicBoolean();
        BillingHelper.getInstance().initBilling(RuntimeEnvironment.getApplication(),
                () -> { ready.set(true); return Unit.INSTANCE; }, () -> { ready.set(true); return Unit.INSTANCE; });
        for (int i = 0; i < 500 && !ready.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("billing not ready", ready.get());
    }

    /** Points the remote-config stand-in's fetch at a file holding this JSON. */
    public static void remoteConfig(String json) throws Exception {
        File f = File.createTempFile("remote-config", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), json.getBytes("UTF-8"));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, f.getPath());
    }

    /** Runs the main looper without moving its clock until an event with these parameters is logged (Room and the fetch work on other threads). */
    public static void await(String event, String... params) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        if (!Start.idleUntil(20000, 0, () -> FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> {
            boolean all = e.name.equals(event);
            for (int i = 0; i + 1 < params.length; i += 2) all &= java.util.Arrays.asList(params[i + 1].split("\\|")).contains(e.params.getString(params[i]));
            return all;
        }))) {
            throw new AssertionError("no " + event + " " + java.util.Arrays.toString(params));
        }
    }

    /** Runs the launcher (splash) with this fetched config until the config is loaded and the splash has moved on; forgets what it started. */
    public static void startApp(String fetchedConfig) throws Exception {
        remoteConfig(fetchedConfig);
        StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        Start.showWindow(splash);
        for (int i = 0; i < 60 && !splash.isFinishing(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        await("flow_start", "action_name", "remote_config_success_get_data");
        settle();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main looper (clock still) until the condition holds; Room and coroutines on IO need real time. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        if (!Start.idleUntil(10000, 0, condition)) {
            throw new AssertionError("timed out: " + what);
        }
    }
}
