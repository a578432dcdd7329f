/*
 * Runs a three-page onboarding carousel. initData builds the page list, hands it to IntroAdapter
 * for the ViewPager and ties the TabLayout indicator to it, while a page listener keeps
 * posSelected, the button label and the title and description text in step with the visible page.
 * Clicks move between pages or leave through gotoMain, which picks the next screen from a stored
 * flag, records KEY_INTRO and finishes this activity. bindView also checks KEY_INTRO, so once
 * gotoMain has stored it, later launches leave the intro straight away.
 */
package com.welnoren.remoteall.ui.intro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

public class IntroActivity extends BaseActivity implements View.OnClickListener {
    public Button btnNext;
    public TextView introActivity_tvSkip, introActivity_tvBack, introActivity_tvNext, introActivity_tvStart;
    public TabLayout introActivity_indicator;
    public ViewPager introActivity_vp;
    public ArrayList<IntroDto> arrayList;
    /**
     * Index of the page last reported by onPageSelected; it starts at 0 for the first page and
     * decides what the Next button does in onClick.
     */
    public int posSelected = 0;
    public Animation btnAnim;
    public TextView tvTitleIntro, tvDesIntro;
    public Boolean isAnim = false;
    public ConstraintLayout constraint;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show the intro full screen
        try {
            // Below API 16 the window flag is used; newer versions set the system UI flag on the
            // decor view and hide the action bar. Any exception is only printed, so the activity
            // still opens if going full screen fails.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getIdLayout() {
        return R.layout.a_;
    }

    @Override
    public void initData() {
        // The order of the adds is the page order, and onClick treats index 2 as the last page.
        arrayList = new ArrayList<>();
        arrayList.add(new IntroDto(R.drawable.ib, getString(R.string.rv), getString(R.string.ge)));
        arrayList.add(new IntroDto(R.drawable.ic, getString(R.string.rw), getString(R.string.gf)));
        arrayList.add(new IntroDto(R.drawable.id, getString(R.string.rx), getString(R.string.gg)));
        introActivity_vp.setAdapter(new IntroAdapter(arrayList, this));
        // A limit of 3 covers both other pages, so all three pages stay inflated once created.
        introActivity_vp.setOffscreenPageLimit(3);
        introActivity_indicator.setupWithViewPager(introActivity_vp);
        introActivity_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                posSelected = position;
                // Index 2 is the last page and gets its own button label; for example, moving from
                // page 1 to page 2 swaps the label from R.string.na to R.string.i1, and swiping
                // back swaps it again.
                if (posSelected == 2) {
                    btnNext.setText(getString(R.string.i1));
                } else {
                    btnNext.setText(getString(R.string.na));
                }
                // The size checks keep position inside the list before that page's texts are
                // copied into the shared title and description views.
                if (arrayList.size() > 0){
                    if (arrayList.size() > position){
                        tvTitleIntro.setText(arrayList.get(position).getDescription1());
                        tvDesIntro.setText(arrayList.get(position).getDescription2());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindView() {
        TrackingUtils.logEvent(this, "activity_intro");
        FirebaseTracking.trackOnCreate(this, "screen_intro");
        btnNext = findViewById(R.id.fm);
        introActivity_tvSkip = findViewById(R.id.ty);
        introActivity_tvBack = findViewById(R.id.tw);
        introActivity_tvNext = findViewById(R.id.tx);
        introActivity_tvStart = findViewById(R.id.tz);
        introActivity_indicator = findViewById(R.id.b8);
        tvTitleIntro = findViewById(R.id.anw);
        tvDesIntro = findViewById(R.id.amx);
        introActivity_vp = findViewById(R.id.u0);
        constraint = findViewById(androidx.constraintlayout.widget.R.id.constraint);
        introActivity_tvNext.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        introActivity_tvBack.setOnClickListener(this);
        introActivity_tvSkip.setOnClickListener(this);
        introActivity_tvStart.setOnClickListener(this);
        btnAnim = AnimationUtils.loadAnimation(this, R.anim.a0);
        // gotoMain stores KEY_INTRO as true, so on later launches this leaves at once without
        // showing the pages.
        if (SharedPrefsUtil.getInstance().get(Const.KEY_INTRO, Boolean.class)) {
            gotoMain();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fm:
                // Worked case: on page 1 a tap calls setCurrentItem(2), the listener sets
                // posSelected to 2, and the next tap reaches gotoMain.
                if (posSelected == 0) {
                    introActivity_vp.setCurrentItem(1);
                } else if (posSelected == 1) {
                    introActivity_vp.setCurrentItem(2);
                } else {
                    gotoMain();
                }
                break;
            case R.id.ty:
                introActivity_vp.setCurrentItem(2);
                break;
            case R.id.tw:
                // Back and the arrow Next each move one page but stay within 0 and 2, so a tap on
                // the first or last page does nothing.
                if (introActivity_vp.getCurrentItem() - 1 >= 0) {
                    introActivity_vp.setCurrentItem(introActivity_vp.getCurrentItem() - 1);
                }
                break;
            case R.id.tx:
                if (introActivity_vp.getCurrentItem() + 1 <= 2) {
                    introActivity_vp.setCurrentItem(introActivity_vp.getCurrentItem() + 1);
                }
                break;
            case R.id.tz:
                gotoMain();
                break;
        }
    }

    /**
     * KEY_TIER chooses between PremiumActivity, opened with KEY_SPLASH and a tracking event for
     * the purchase source, and MainActivity, opened with KEY_MENU. KEY_INTRO is stored after the
     * new screen starts, and finish ends this activity so Back from the next screen does not
     * return here.
     */
    public final void gotoMain() {
        Intent intent;
        if (SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class)) {
            intent = new Intent(this, PremiumActivity.class);
            FirebaseTracking.trackPurchaseFrom(this, "screen_intro", "premium_all");
            intent.putExtra(Const.KEY_SPLASH, true);
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra(Const.KEY_MENU, true);
        }
        startActivity(intent);
        FileUtils.nextScreen(this);
        SharedPrefsUtil.getInstance().put(Const.KEY_INTRO, true);
        finish();
    }
}
