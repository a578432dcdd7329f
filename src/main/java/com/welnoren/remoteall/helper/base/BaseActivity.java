package com.welnoren.remoteall.helper.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.howty.HowToYouActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.ui.them.MenuThemeActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.remotetv.control.universal.tv.android.R;

/**
 * Base of the app's screens. onCreate sets the layout of getIdLayout, wires the header of
 * view_header (when the layout has one), then calls bindView and initData, in that order. It does
 * not register with EventBus; screens that listen do it themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Extra naming the screen the premium screen was opened from.
     */
    public static final String KEY_TO_IAP = "KEY_TO_IAP";

    private static final int[] HEADER_IDS = {R.id.rd, R.id.s1, R.id.sb, R.id.sa, R.id.sh, R.id.s6, R.id.sk, R.id.s2};

    public abstract int getIdLayout();

    /**
     * Finds the views; runs right after the layout is set.
     */
    public abstract void bindView();

    /**
     * Loads the data; runs after bindView, so the views are there.
     */
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdLayout());
        initHeader();
        bindView();
        initData();
    }

    /**
     * Gives each header button its default action. A screen that is a View.OnClickListener gets the
     * clicks of back, connect, premium, power, refresh and menu itself; otherwise back leaves the
     * screen, premium opens the premium screen and connect the connect screen. Select-remote opens the theme picker and how-to
     * the guide. A screen may set its own listener in bindView, which replaces these.
     */
    public void initHeader() {
        for (int id : HEADER_IDS) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this::onHeaderClick);
            }
        }
    }

    public void onHeaderClick(View view) {
        int id = view.getId();
        if (id == R.id.sk) {
            Intent intent = new Intent(this, MenuThemeActivity.class);
            intent.putExtra(Const.KEY_THEME, false);
            startActivity(intent);
            FileUtils.nextScreen(this);
        } else if (id == R.id.s2) {
            Intent intent = new Intent(this, HowToYouActivity.class);
            intent.putExtra(Const.KEY_HTY, 0);
            startActivity(intent);
            FileUtils.nextScreen(this);
        } else if (this instanceof View.OnClickListener) {
            ((View.OnClickListener) this).onClick(view);
        } else if (id == R.id.rd) {
            onBackPressed();
        } else if (id == R.id.sb) {
            gotoPremium("screen_" + getClass().getSimpleName());
        } else if (id == R.id.s1) {
            gotoActivity(ConnectActivity.class);
        }
    }

    public void gotoActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
        FileUtils.nextScreen(this);
    }

    /**
     * Opens the premium screen, telling it which screen sent the user (KEY_TO_IAP).
     */
    public void gotoPremium(String from) {
        Intent intent = new Intent(this, PremiumActivity.class);
        intent.putExtra(KEY_TO_IAP, from);
        startActivity(intent);
        FileUtils.nextScreen(this);
    }

    public void onFinish() {
        finish();
        FileUtils.nextScreen(this);
    }

    /**
     * The light sweep over the premium badge: shine slides across cardVip (or its own parent) over
     * and over, and with animateCard the card pulses too. For a paying user both stop.
     */
    public void loadAnimationPre(View shine, @Nullable CardView cardVip, boolean animateCard) {
        if (shine == null) {
            return;
        }
        if (IapUtils.isPayment()) {
            shine.clearAnimation();
            if (cardVip != null) {
                cardVip.clearAnimation();
            }
            return;
        }
        shine.post(() -> {
            View track = cardVip != null ? cardVip : (View) shine.getParent();
            int distance = track != null ? track.getWidth() : 0;
            TranslateAnimation sweep = new TranslateAnimation(-Math.max(shine.getWidth(), 1), distance, 0, 0);
            sweep.setDuration(1200);
            sweep.setStartOffset(800);
            sweep.setRepeatCount(Animation.INFINITE);
            sweep.setInterpolator(new AccelerateDecelerateInterpolator());
            shine.startAnimation(sweep);
            if (animateCard && cardVip != null) {
                ScaleAnimation pulse = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulse.setDuration(700);
                pulse.setRepeatCount(Animation.INFINITE);
                pulse.setRepeatMode(Animation.REVERSE);
                cardVip.startAnimation(pulse);
            }
        });
    }
}
