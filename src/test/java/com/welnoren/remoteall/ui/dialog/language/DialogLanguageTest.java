/*
 * Drives the settings screen under Robolectric to check the language picker. The first test opens
 * it from the settings row, clicks the second of its eight rows and checks three results: the
 * stored key is "pt", the splash activity is started again, and a freshly built main screen shows
 * the title "Controle". The second test runs with an "es" device locale and checks that the saved
 * language key already reads "es" without any picking.
 */
package com.welnoren.remoteall.ui.dialog.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.tablayout.setting.SettingFragment;
import com.welnoren.remoteall.ui.tablayout.setting.SettingFragmentTest;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Choosing a language. */
@RunWith(RobolectricTestRunner.class)
public class DialogLanguageTest {

    @Test
    public void choosingALanguageSavesItRestartsTheSplashAndTheTextsChange() {
        SettingFragment settings = SettingFragmentTest.openSettings();
        settings.rlSettingFrLanguage.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is taken as the newest one Robolectric recorded, so the language dialog must
        // be the last one shown after the click.
        DialogLanguage dialog = (DialogLanguage) ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1080 pixels wide makes the RecyclerView bind
        // its rows. Without that, the holder at position 1 could not be found below.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        RecyclerView list = dialog.findViewById(R.id.a8i);
        assertEquals(8, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Português
        // Idling runs the work the row click posted, so the saved key and the started intent exist
        // before they are read.
        ShadowLooper.idleMainLooper();

        assertEquals("pt", SharedPrefsUtil.getInstance().getKeyLanguage());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartAppActivity.class.getName(), next.getComponent().getClassName());
        // The splash is set up from the captured intent before a new MainActivity is built, so the
        // main screen is created after the splash has run with the new language.
        Robolectric.buildActivity(StartAppActivity.class, next).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Controle", ((TextView) main.findViewById(R.id.anv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "es")
    public void firstRunTakesTheSystemLanguageWhenListed() {
        assertEquals("es", SharedPrefsUtil.getInstance().get(Const.KEY_LANGUAGE_SAVE, String.class));
    }
}
