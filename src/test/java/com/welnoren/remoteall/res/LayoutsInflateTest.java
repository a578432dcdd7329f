/*
 * Checks resources through reflection and the source tree. Layouts come from the R.layout fields,
 * kept only when a same-named file is in src/main/res/layout. Binding classes are found by listing
 * the databinding source folder. Inflation uses a context wrapped in AppTheme, so themed
 * attributes resolve. Failures are collected per item and reported together in one assertion
 * instead of stopping at the first.
 */
package com.welnoren.remoteall.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.remotetv.control.universal.tv.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Every layout of the app, and every binding class, inflates with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyAppLayoutInflatesAndDataBindingLayoutsBind() throws Exception {
        // The relative path resolves against the working directory, so the test must run from the
        // module folder.
        List<String> files = new ArrayList<>(Arrays.asList(new File("src/main/res/layout").list()));
        List<String> failures = new ArrayList<>();
        int seen = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!files.contains(field.getName() + ".xml")) {
                continue; // a library's layout
            }
            seen++;
            try {
                // Inflating against a throwaway FrameLayout without attaching gives the root that
                // parent's layout params.
                View root = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                // A root tag starting with layout/ marks a data-binding layout, which
                // DataBindingUtil.bind must accept.
                if (root.getTag() instanceof String && ((String) root.getTag()).startsWith("layout/")) {
                    assertNotNull(DataBindingUtil.bind(root));
                }
            } catch (Throwable e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        // seen equals the file count only if every file in the folder matched an R.layout field.
        assertEquals(files.size(), seen);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The generated binding classes find each view they name, with the view class they expect. */
    @Test
    public void everyBindingClassBindsItsLayout() throws Exception {
        List<String> failures = new ArrayList<>();
        for (String file : new File("src/main/java/com/welnoren/remoteall/databinding").list()) {
            // Files ending in Impl.java are skipped. For each other class, its static
            // inflate(LayoutInflater) is called.
            if (file.endsWith("Impl.java")) {
                continue;
            }
            Class<?> type = Class.forName("com.welnoren.remoteall.databinding." + file.replace(".java", ""));
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class);
                assertNotNull(inflate.invoke(null, inflater));
            } catch (Throwable e) {
                // Method.invoke wraps the thrown exception, so its cause is recorded when present.
                failures.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The two numeric ids of the code, and the language dialog's locales have their own texts. */
    @Test
    public void numericIdsAndLanguageTexts() {
        Context app = RuntimeEnvironment.getApplication();
        // Both raw integers must still map to a resource entry named do_; if resource ids shift,
        // these checks fail.
        assertEquals("do_", app.getResources().getResourceEntryName(2131558562));
        assertEquals("do_", app.getResources().getResourceEntryName(2131886242));
        for (String lang : new String[] {"pt", "es", "fr", "ar", "hi", "ja", "kr"}) {
            android.content.res.Configuration config = new android.content.res.Configuration(app.getResources().getConfiguration());
            config.setLocale(new Locale(lang));
            Context localized = app.createConfigurationContext(config);
            assertTrue(new File("src/main/res/values-" + lang).isDirectory());
            // For each code, a values folder must exist and s5 must differ from the default text,
            // so a missing translation fails.
            assertNotEquals(lang, app.getString(R.string.s5), localized.getString(R.string.s5));
        }
    }
}
