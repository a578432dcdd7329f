package com.welnoren.remoteall.ui.tablayout.remote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the Samsung, Sony and LG remote tests share: a TV in the devices file, the way a user connects, waiting. */
public final class BrandRemoteSupport {
    private BrandRemoteSupport() {
    }

    /** Lists one TV (a JSON device entry) in the ConnectSDK stand-in's devices file. */
    public static void listDevice(String entry) throws Exception {
        File file = File.createTempFile("devices", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), ("{\"devices\":[" + entry + "]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(DiscoveryManager.DEVICES_FILE_PROPERTY, file.getPath());
        TVConnectController.getInstance().setConnectableDevice(null);
        TVConnectController.getInstance().isIRMode = false;
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager.getInstance().start();
        ShadowLooper.idleMainLooper();
    }

    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }

    /** The connect screen openMainAndTapTv opened. */
    public static ConnectActivity connectScreen;

    /** Opens the main screen, then the connect screen, and taps the first TV. */
    public static MainActivity openMainAndTapTv() throws Exception {
        // Windows stay hidden (the main screen's animations would draw without end); layout() lays views out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The connect icon opens this screen (after a full-screen ad for users in ads mode).
        connectScreen = Robolectric.buildActivity(ConnectActivity.class, new Intent(main, ConnectActivity.class)).setup().get();
        RecyclerView list = connectScreen.findViewById(R.id.a8l);
        await("the TV in the list", () -> layout(list).getChildCount() > 0);
        list.getChildAt(0).performClick();
        return main;
    }

    /** Measures and lays out a view (and so its children) on a phone-sized area. */
    public static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The page of the given type that the main screen's pager holds. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) throws InterruptedException {
        await("page " + type.getSimpleName(), () -> find(layout(main.getWindow().getDecorView()) == null ? null : main, type) != null
                && find(main, type).getView() != null);
        return find(main, type);
    }

    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Taps a view (ButterKnife lets one click through per frame, so the looper runs after each). */
    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue("hidden view " + view.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** A finger drag by (dx, dy) over the view in 4 steps of 10 ms; (0, 0) is a tap. */
    public static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }
}
