package com.welnoren.remoteall;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The start: launches the app as Android does (the manifest's launcher activity, with the real
 * Application) under Robolectric, lets the main looper run, follows each activity that is started,
 * and prints the activity on top and the texts on its screen.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart=full.ClassName] [-Dseconds=12]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent;
        String name = System.getProperty("start", "");
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        int seconds = Integer.getInteger("seconds", 12);
        Activity top = launch(intent);
        for (int i = 0; i < seconds * 2; i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && top != null) {
                next = Shadows.shadowOf(top).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                top = launch(next);
            }
        }
        print(top);
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        showWindow(activity);
        ShadowLooper.idleMainLooper();
        print(activity);
        return activity;
    }

    /**
     * Runs the main looper, moving its clock stepMs at a time (0: the clock stays), until the condition
     * holds or realMs of real time have passed (work on other threads needs real time); true if it holds.
     */
    public static boolean idleUntil(long realMs, long stepMs, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + realMs; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (stepMs > 0) {
                ShadowLooper.idleMainLooper(stepMs, java.util.concurrent.TimeUnit.MILLISECONDS);
            } else {
                ShadowLooper.idleMainLooper();
            }
        }
        return true;
    }

    /** Tells the window it is visible, as the window manager does on a device (Robolectric leaves it GONE). */
    public static void showWindow(Activity activity) {
        try {
            Object root = activity.getWindow().getDecorView().getViewRootImpl();
            java.lang.reflect.Method dispatch = root.getClass().getDeclaredMethod("dispatchAppVisibility", boolean.class);
            dispatch.setAccessible(true);
            dispatch.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== on top: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        texts(activity.getWindow().getDecorView(), "   ");
    }

    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}
