/*
 * Shows a three-step premium intro, then leaves for the main screen or the premium purchase
 * screen, usually after a full-screen ad. onCreate binds the layout and posts initView to the UI
 * thread. initView reads the launch extras, wires the buttons and preloads the full ad. Each
 * Continue tap advances posIntro, and setPosIntro redraws the step or, past the last step, calls
 * showAdsFull. The exit button, Back and the end of the steps all lead to showAdsFull, which runs
 * onExitPremium either directly or once the ad is dismissed.
 */
package com.welnoren.remoteall.ui.iap

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.welnoren.remoteall.databinding.ActivityPremiumIntroBinding
import com.welnoren.remoteall.helper.base.BaseActivity
import com.welnoren.remoteall.ui.MainActivity
import com.welnoren.remoteall.utils.Const
import com.welnoren.remoteall.utils.SharedPrefsUtil
import com.welnoren.remoteall.utils.tracking.FirebaseTracking
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.connectsdk.core.Util
import com.remotetv.control.universal.tv.android.R

class PremiumIntroActivity : BaseActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances; true from onCreate until
         * onDestroy.
         */
        var isActiveRunning = false
    }

    var mBinding: ActivityPremiumIntroBinding? = null
    /**
     * Intro step index: 0, 1 and 2 each show a page, and any higher value ends the intro.
     */
    var posIntro: Int = 0
    var mIsBillingIabServiceAvailable = true
    var mDayUseApp: Long = 1

    var mSelectProductId: String = ""
    var nameScreenFrom: String? = ""

    var isSplash: Boolean = false

    override fun getIdLayout(): Int {
        return R.layout.ah
    }

    override fun initData() {}

    override fun bindView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.clear()
        mBinding = DataBindingUtil.setContentView(this, getIdLayout())
        Util.runOnUI {
            initView()
        }
        isActiveRunning = true
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }

    fun setPosIntro() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.ah)
        // Step 0 only sets its image, while steps 1 and 2 also animate it; three Continue taps
        // take posIntro from 0 to 3, and 3 falls through to else.
        when (posIntro) {
            0 -> {
                mBinding?.imvIntro?.setImageResource(R.drawable.a07)
                mBinding?.tvDesIntro?.text =
                    getString(R.string.gh)
                mBinding?.tvTitleIntro?.text =
                    getString(R.string.ry)
            }
            1 -> {
                mBinding?.imvIntro?.setImageResource(R.drawable.a08)
                mBinding?.imvIntro?.startAnimation(animation)
                mBinding?.tvDesIntro?.text =
                    getString(R.string.gi)
                mBinding?.tvTitleIntro?.text =
                    getString(R.string.rz)
            }
            2 -> {
                mBinding?.imvIntro?.setImageResource(R.drawable.a09)
                mBinding?.imvIntro?.startAnimation(animation)
                mBinding?.tvDesIntro?.text =
                    getString(R.string.gj)
                mBinding?.tvTitleIntro?.text =
                    getString(R.string.s0)
            }
            else -> {
                showAdsFull()
            }
        }
    }

    fun initView() {
        nameScreenFrom = intent.getStringExtra("KEY_TO_IAP")
        isSplash = intent.getBooleanExtra(Const.KEY_SPLASH, false)
        FirebaseTracking.trackOnCreate(this, "screen_intro_iap")
        mBinding?.btnContinue?.setOnClickListener {
            // Incremented before the redraw, so the first tap shows step 1.
            posIntro++
            setPosIntro()

        }
        setPosIntro()
        mBinding?.imvPremiumV2ActExit?.setOnClickListener {
            showAdsFull()

        }
        // Preloads the full-screen ad at startup so it can be ready by the time showAdsFull runs.
        ConfigAds.getInstance()
            .loadFullAds(this, "premium", ScreenAds.IN_APP, "premium", true)
    }

    /**
     * When ads are enabled, the exit waits for the dismiss callback, which is set just before
     * showFullAds; otherwise the screen exits at once.
     */
    fun showAdsFull() {
        if (SharedPrefsUtil.getInstance().isShowAds) {
            ConfigAds.getInstance().setOnFullAdsDismiss(CommonAdsAction {
                onExitPremium()
            })
            ConfigAds.getInstance().showFullAds(this, "intro", "intro", 0L)
        } else {
            onExitPremium()
        }
    }

    /**
     * Marks the intro as seen, then opens MainActivity unless checkTier2 is set, in which case
     * PremiumActivity opens with the splash flag and source "screen_intro"; in both cases finish
     * removes this screen.
     */
    fun onExitPremium() {
        SharedPrefsUtil.getInstance().put(Const.KEY_INTRO, true)

        if (!SharedPrefsUtil.getInstance().checkTier2) {
            gotoActivity(MainActivity::class.java)
        } else {
            val intent = Intent(this, PremiumActivity::class.java)
            intent.putExtra(Const.KEY_SPLASH, true)
            intent.putExtra("KEY_TO_IAP", "screen_intro")
            startActivity(intent)
            overridePendingTransition(R.anim.ah, R.anim.ai)
        }
        finish()
    }

    /**
     * Back does not finish the screen directly; it goes through the same ad-then-exit path as the
     * exit button.
     */
    override fun onBackPressed() {
        showAdsFull()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the flag is already false while teardown runs.
        isActiveRunning = false
        super.onDestroy()
    }

}
