/*
 * Shows a step-by-step guide in a ViewPager. bindView picks one of two slide sets from an intent
 * extra, hands it to HowTYAdapter, links a TabLayout indicator and records the selected page in
 * posSelected. The arrow buttons use posSelected to move one page at a time and are hidden at
 * either end. Banner and full-screen ads are requested only when IapUtils reports no purchase. The
 * header back icon, btnNext and the system back button all end in onFinish.
 */
package com.welnoren.remoteall.ui.howty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.intro.IntroDto;
import com.welnoren.remoteall.utils.Const;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.google.android.material.tabs.TabLayout;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

import kotlin.Unit;

public class HowToYouActivity extends BaseActivity {

    public ImageView imvNextSlide, imvBackSlide;
    public ViewPager introActivity_vp;
    public TabLayout activityIntro_indicator;
    public Button btnNext;
    public TextView tvTitle;
    public ImageView imvMenu, imvBack;
    public LinearLayout imvPremium;
    /**
     * Index of the current page, changed only in onPageSelected; both arrow handlers step from it.
     */
    public int posSelected = 0;
    public ArrayList<IntroDto> arrayList;
    public ViewGroup main_ads_native;


    @Override
    public int getIdLayout() {
        return R.layout.a8;
    }

    @Override
    public void bindView() {
        imvNextSlide = findViewById(R.id.s7);
        imvBackSlide = findViewById(R.id.re);
        btnNext = findViewById(R.id.fm);
        tvTitle = findViewById(R.id.anv);
        imvMenu = findViewById(R.id.s6);
        imvBack = findViewById(R.id.rd);
        imvPremium = findViewById(R.id.sb);
        introActivity_vp = findViewById(R.id.u0);
        activityIntro_indicator = findViewById(R.id.b8);
        main_ads_native = findViewById(R.id.yn);
        // Paying users get a hidden ad container and no ad requests; everyone else gets the
        // container shown and setUpAds called.
        if (IapUtils.isPayment()){
            main_ads_native.setVisibility(View.GONE);
        }else {
            main_ads_native.setVisibility(View.VISIBLE);
            setUpAds();
        }
        imvPremium.setVisibility(View.GONE);
        imvMenu.setVisibility(View.GONE);
        imvBack.setVisibility(View.VISIBLE);
        imvBack.setOnClickListener(v -> onBackPressed());
        arrayList = new ArrayList<>();
        // An extra equal to 1 selects the four-slide set; any other value, including a missing
        // extra that defaults to 0, selects the three-slide set.
        if (getIntent().getIntExtra(Const.KEY_HTY, 0) == 1){
            tvTitle.setText(getString(R.string.ii));
            arrayList.add(new IntroDto(R.drawable.ob, getString(R.string.ro), getString(R.string.y)));
            arrayList.add(new IntroDto(R.drawable.oc, getString(R.string.rp), getString(R.string.qb)));
            arrayList.add(new IntroDto(R.drawable.od, getString(R.string.rq), getString(R.string.xn)));
            arrayList.add(new IntroDto(R.drawable.oe, getString(R.string.rr), getString(R.string.xn)));
        }else {
            tvTitle.setText(getString(R.string.ij));
            arrayList.add(new IntroDto(R.drawable.of, getString(R.string.rs), getString(R.string.y)));
            arrayList.add(new IntroDto(R.drawable.og, getString(R.string.rt), getString(R.string.qb)));
            arrayList.add(new IntroDto(R.drawable.oh, getString(R.string.ru), getString(R.string.xn)));
        }

        introActivity_vp.setAdapter(new HowTYAdapter(arrayList,this));
        // A limit of 3 on each side keeps every page alive, because with at most four slides every
        // other page is within three of the current one.
        introActivity_vp.setOffscreenPageLimit(3);
        // Builds one tab per adapter page, so the indicator count matches arrayList.
        activityIntro_indicator.setupWithViewPager(introActivity_vp);
        introActivity_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                posSelected = position;
                // The first page hides the back arrow, the last page hides the next arrow, and
                // middle pages show both. With three slides, position 2 equals size - 1, so only
                // the back arrow shows.
                if (position == 0) {
                    imvBackSlide.setVisibility(View.GONE);
                    imvNextSlide.setVisibility(View.VISIBLE);
                } else if (posSelected == (arrayList.size() - 1)) {
                    imvNextSlide.setVisibility(View.GONE);
                    imvBackSlide.setVisibility(View.VISIBLE);
                } else {
                    imvBackSlide.setVisibility(View.VISIBLE);
                    imvNextSlide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This button closes the guide rather than advancing a page.
        btnNext.setOnClickListener(v -> onBackPressed());
        // ViewPager clamps the target to the valid range, and the arrow is hidden on the last page
        // anyway.
        imvNextSlide.setOnClickListener(v -> introActivity_vp.setCurrentItem(posSelected + 1));
        imvBackSlide.setOnClickListener(v -> introActivity_vp.setCurrentItem(posSelected - 1));
    }

    @Override
    public void onBackPressed() {
      // Back goes to BaseActivity's onFinish instead of the default back handling.
      onFinish();
    }

    @Override
    public void initData() {

    }
    public final void setUpAds() {
        // Shows a banner inside main_ads_native and also requests a full-screen ad to be loaded.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(HowToYouActivity.this, main_ads_native, "home3", "home3", AdsLayoutType.NORMAL_LAYOUT, this::callbackFail, this::callbackDone);
        ConfigAds.Companion.getInstance().loadFullAds(HowToYouActivity.this, "home", ScreenAds.IN_APP, "home", true);
    }

    /**
     * Returns Unit to match the Kotlin function type the ads SDK expects; neither callback takes
     * any action.
     */
    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }
}
