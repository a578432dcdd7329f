/*
 * Shows a swipeable carousel of four theme images and lets a paying user pick one: the chosen
 * index is saved under Const.KEY_POS_THEME and MainActivity is started. Non-paying users see
 * banner ads and a VIP mark, and any pick sends them to the premium screen instead. posSelected is
 * the shared state: page changes, pager taps and the arrow buttons write or read it before
 * setClickThem records it. A back press either waits on a full-screen ad, whose dismiss callback
 * actionCommon resumes through the isBack flag, or calls onBack at once.
 */
package com.welnoren.remoteall.ui.them;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.helper.customview.ClickableViewPager;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.intro.IntroDto;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

import kotlin.Unit;

public class MenuThemeActivity extends BaseActivity {

    public ArrayList<IntroDto> arrayList;
    public ImageView imvMenu;
    public ImageView imvBack;
    public LinearLayout imvPremium;
    public ClickableViewPager introActivity_vp;
    public TabLayout activityIntro_indicator;
    public LinearLayout btnNext;
    /**
     * Index of the page shown or tapped, starting at 0 to match the pager's first page.
     */
    public int posSelected = 0;
    public TextView tvTitle;
    public View shine;
    /**
     * Taken from the KEY_THEME intent extra in bindView; true means back opens MainActivity and a
     * pick sends KEY_THEME_LOAD=false, false means back just leaves.
     */
    public boolean isTheme = false;
    public ImageView imvNextSlide;
    public ImageView imvBackSlide;
    public ImageView imvVip;

    public ViewGroup main_ads_native;

    /**
     * Set before showAdsFull in onBackPressed so that actionCommon routes the ad's dismissal to
     * onBack; while false, dismissal runs setClickThem instead.
     */
    public boolean isBack = false;
    @Override
    public void onBackPressed() {
        // When getCheckTier2 is false, leaving waits for the full-screen ad and continues from
        // actionCommon; otherwise it happens immediately.
        if(!SharedPrefsUtil.getInstance().getCheckTier2()){
            isBack = true;
            showAdsFull();
        }else {
            onBack();
        }
    }

    public final void onBack(){
        // In the start flow, back goes on to MainActivity and closes this screen; otherwise
        // onFinish handles leaving.
        if(isTheme){
            gotoActivity(MainActivity.class);
            finish();
        }else {
            onFinish();
        }
    }

    @Override
    public int getIdLayout() {
        return R.layout.ae;
    }

    @Override
    public void bindView() {
        TrackingUtils.logEvent(this, "activity_select_remote");
        imvNextSlide = findViewById(R.id.s7);
        imvBackSlide = findViewById(R.id.re);
        imvVip = findViewById(R.id.so);
        btnNext = findViewById(R.id.fm);
        tvTitle = findViewById(R.id.anv);
        imvMenu = findViewById(R.id.s6);
        imvBack = findViewById(R.id.rd);
        imvPremium = findViewById(R.id.sb);
        shine = findViewById(R.id.aay);
        loadAnimationPre(shine, null, false);
        introActivity_vp = findViewById(R.id.u0);
        activityIntro_indicator = findViewById(R.id.b8);
        main_ads_native = findViewById(R.id.yn);
        // Payers get neither the ad container nor the VIP mark, and no ads are requested; everyone
        // else gets the banner plus the rewarded and full-screen ad loads.
        if (IapUtils.isPayment()) {
            main_ads_native.setVisibility(View.GONE);
            imvVip.setVisibility(View.GONE);
        } else {
            main_ads_native.setVisibility(View.VISIBLE);
            setUpAds();
        }
        // A tap on the pager stores the tapped index in the field, then applies the same premium
        // check as the next button.
        introActivity_vp.setOnItemClickListener(posSelected -> {
            this.posSelected = posSelected;
            if (checkClickThem()) {
                setClickThem();
            }
        });
        isTheme = getIntent().getBooleanExtra(Const.KEY_THEME, false);
        imvPremium.setVisibility(View.GONE);
        imvMenu.setVisibility(View.GONE);
        imvBack.setVisibility(View.VISIBLE);

        imvBack.setOnClickListener(view -> onBackPressed());

        arrayList = new ArrayList<>();
        tvTitle.setText(getString(R.string.q5));
        // Four fixed pages, and the first two share title and description strings; MenuThemAdapter
        // uses only each image, and the list index 0 to 3 is what gets saved as the theme
        // position.
        arrayList.add(new IntroDto(R.drawable.a98, getString(R.string.ro), getString(R.string.y)));
        arrayList.add(new IntroDto(R.drawable.a99, getString(R.string.ro), getString(R.string.y)));
        arrayList.add(new IntroDto(R.drawable.a9_, getString(R.string.rp), getString(R.string.qb)));
        arrayList.add(new IntroDto(R.drawable.a9a, getString(R.string.rq), getString(R.string.xn)));
        introActivity_vp.setAdapter(new MenuThemAdapter(arrayList, this));
        // With four pages, a limit of 3 keeps every other page within range of whichever page is
        // shown, so created pages stay alive while swiping.
        introActivity_vp.setOffscreenPageLimit(3);
        activityIntro_indicator.setupWithViewPager(introActivity_vp);

        introActivity_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                posSelected = position;
                // Arrow visibility by position: page 0 shows only the next arrow and hides the VIP
                // mark; the last page (index 3 of 4) shows only the back arrow; pages 1 and 2 show
                // both. The VIP mark appears for non-payers on every page but the first.
                if (position == 0) {
                    imvBackSlide.setVisibility(View.GONE);
                    imvNextSlide.setVisibility(View.VISIBLE);
                    imvVip.setVisibility(View.GONE);
                } else {
                    if (posSelected == arrayList.size() - 1) {
                        imvNextSlide.setVisibility(View.GONE);
                        imvBackSlide.setVisibility(View.VISIBLE);
                        if (!IapUtils.isPayment()) {
                            imvVip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imvBackSlide.setVisibility(View.VISIBLE);
                        imvNextSlide.setVisibility(View.VISIBLE);
                        if (!IapUtils.isPayment()) {
                            imvVip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnNext.setOnClickListener(v -> {
            if (checkClickThem())
                setClickThem();
        });

        // ViewPager clamps the index to the page range, and the new page comes back through
        // onPageSelected to update posSelected.
        imvNextSlide.setOnClickListener(v -> {
            introActivity_vp.setCurrentItem(posSelected + 1);
        });

        imvBackSlide.setOnClickListener(v -> {
            introActivity_vp.setCurrentItem(posSelected - 1);
        });
    }


    // Themes are premium-only; non-paying users are sent to the premium screen.
    public final boolean checkClickThem() {
        // Returns false after opening the premium screen tagged "screen_remote_menu_them", so
        // callers skip setClickThem.
        if (!IapUtils.isPayment()) {
            gotoPremium("screen_remote_menu_them");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void initData() {
    }

    /**
     * The event name records the flow and index. For example, picking page 2 in the start flow
     * logs activity_select_remote_start_pos_2 and adds KEY_THEME_LOAD=false. The index is saved
     * before MainActivity starts, and the transition is applied before finish.
     */
    public final void setClickThem() {
        Intent intent = new Intent(this, MainActivity.class);
        if (!isTheme) {
            TrackingUtils.logEvent(this, "activity_select_remote_setting_pos_" + posSelected);
        } else {
            TrackingUtils.logEvent(this, "activity_select_remote_start_pos_" + posSelected);
            intent.putExtra(Const.KEY_THEME_LOAD, false);
        }
        SharedPrefsUtil.getInstance().put(Const.KEY_POS_THEME, posSelected);
        startActivity(intent);
        FileUtils.nextScreen(MenuThemeActivity.this);
        finish();

    }

    public final void showAdsFull() {
        // The dismiss callback is registered before showFullAds so that closing this ad reaches
        // actionCommon.
        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(this::actionCommon));
        ConfigAds.Companion.getInstance().showFullAds(this, "themes", "themes", 0L);
    }

    // Runs after the full-screen ad is dismissed.
    public final Unit actionCommon() {
        // Returns Unit to fit the Kotlin function type CommonAdsAction expects; isBack chooses
        // between leaving and applying the current pick.
        if(isBack){
            onBack();
        }else {
            setClickThem();
        }
        return Unit.INSTANCE;
    }

    public final void setUpAds() {
        // Both banner callbacks do nothing; the banner fills main_ads_native, while the rewarded
        // and full-screen ads are only requested here for later display.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(this, main_ads_native, "home3", "home3", AdsLayoutType.NORMAL_LAYOUT, this::callbackFail, this::callbackDone);
        ConfigAds.Companion.getInstance().loadRewardedAds(this, "home");
        ConfigAds.Companion.getInstance().loadFullAds(this, "themes", ScreenAds.IN_APP, "themes", true);
    }

    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }
}
