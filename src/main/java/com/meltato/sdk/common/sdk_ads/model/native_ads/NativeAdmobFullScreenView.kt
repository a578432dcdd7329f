/*
 * Renders an AdMob NativeAd into an inflated full-screen layout and reports the ad's paid-event
 * revenue. The constructor inflates the layout and finds its NativeAdView. setupAdsView then
 * registers a paid-event listener, registers each asset view by id, fills the assets the ad has
 * and hides the ones it lacks, and attaches the ad. It also keeps the ad's video controller, which
 * getAdVideoController returns. The color and background setters restyle the headline and
 * call-to-action views directly, so they do not depend on whether an ad has been bound.
 */
package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.R
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.VideoController

class NativeAdmobFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns the root passed in, so this holds this FrameLayout
     * itself, and lookups search the inflated children.
     */
    private var mView: View? = null
    /**
     * Null if the layout lacks the id, in which case setupAdsView binds nothing.
     */
    private var mNativeAdView: NativeAdView? = null

    /**
     * Null until setupAdsView runs, and also null when the bound ad has no media content.
     */
    private var mVideoController: VideoController? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.ad_mob_native_full_screen, this, true)
        mNativeAdView = mView?.findViewById(R.id.nativeFullScreenAdView)
    }

    /**
     * When the NativeAdView is missing, nothing happens at all: no revenue listener is registered
     * and no views are filled.
     */
    fun setupAdsView(nativeAd: NativeAd, adUnitId: String) {
        if (mNativeAdView != null) {
            defaultUnifiedNativeAdView(nativeAd, adUnitId)
        }
    }

    private fun defaultUnifiedNativeAdView(ad: NativeAd, adUnitId: String) {
        // Fires on each paid event. Micros are divided by 1,000,000, so 1,500,000 micros becomes
        // 1.5 in currencyCode for Adjust and the custom paid-ad tracking. trackCustomEventRevenue
        // receives the raw micros value.
        ad.setOnPaidEventListener {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            // If there is no response info or no adapter class name, the network is reported as
            // "unknown".
            TrackingManager.trackingCustomPaidAd(
                context,
                AdsPlatformName.AD_MOB,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE
            )

            // Sends the AdjustAdRevenue built before the custom tracking call.
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingManager.trackCustomEventRevenue(
                it.valueMicros,
                it.currencyCode
            )
        }

        // Each asset view is registered on the NativeAdView under its role. findViewById returns
        // null for an absent id, which leaves that asset unregistered and makes the fill steps
        // below skip it.
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView ->
                mMNativeAdView.mediaView = mView?.findViewById(R.id.nativeFullScreen_media)
            }
        }

        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView ->
                mMNativeAdView.headlineView = mView?.findViewById(R.id.nativeFullScreen_headline)
            }
        }
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView ->
                mMNativeAdView.bodyView = mView?.findViewById(R.id.nativeFullScreen_body)
            }
        }
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView ->
                mMNativeAdView.callToActionView =
                    mView?.findViewById(R.id.nativeFullScreen_call_to_action)
            }
        }
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView ->
                mMNativeAdView.iconView = mView?.findViewById(R.id.nativeFullScreen_app_icon)
            }
        }
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView -> mMNativeAdView.priceView = mView?.findViewById(R.id.nativeFullScreen_price) }
        }
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView ->
                mMNativeAdView.starRatingView =
                    mView?.findViewById(R.id.nativeFullScreen_stars)
            }
        }
        if (mNativeAdView != null) {
            mNativeAdView?.let { mMNativeAdView -> mMNativeAdView.storeView = mView?.findViewById(R.id.nativeFullScreen_store) }
        }
        (mNativeAdView?.headlineView as? TextView?)?.apply {
            this.text = ad.headline
        }

        // Optional assets follow one pattern. A null asset sets its view to GONE so it takes no
        // layout space. Otherwise the view is made visible and, if the safe cast to the expected
        // widget succeeds, filled.
        if (ad.body == null) {
            mNativeAdView?.bodyView?.visibility = View.GONE
        } else {
            mNativeAdView?.bodyView?.visibility = View.VISIBLE
            (mNativeAdView?.bodyView as? TextView?)?.apply {
                this.text = ad.body
            }
        }

        if (ad.callToAction == null) {
            mNativeAdView?.callToActionView?.visibility = View.GONE
        } else {
            mNativeAdView?.callToActionView?.visibility = View.VISIBLE
            (mNativeAdView?.callToActionView as? TextView?)?.apply {
                this.text = ad.callToAction
            }
        }

        // Shows the icon's drawable, then makes the view visible.
        if (ad.icon == null) {
            mNativeAdView?.iconView?.visibility = View.GONE
        } else {
            (mNativeAdView?.iconView as? ImageView?)?.apply {
                this.setImageDrawable(ad.icon?.drawable)
            }
            mNativeAdView?.iconView?.visibility = View.VISIBLE
        }

        if (ad.price == null) {
            mNativeAdView?.priceView?.visibility = View.GONE
        } else {
            mNativeAdView?.priceView?.visibility = View.VISIBLE
            (mNativeAdView?.priceView as? TextView?)?.apply {
                this.text = ad.price
            }
        }

        if (ad.store == null) {
            mNativeAdView?.storeView?.visibility = View.GONE
        } else {
            mNativeAdView?.storeView?.visibility = View.VISIBLE
            (mNativeAdView?.storeView as? TextView?)?.apply {
                this.text = ad.store
            }
        }

        // starRating is a Double and is converted to Float for the RatingBar. The null check above
        // means the 5.0f fallback only applies if the value changes between reads.
        if (ad.starRating == null) {
            mNativeAdView?.starRatingView?.visibility = View.GONE
        } else {
            (mNativeAdView?.starRatingView as? RatingBar?)?.apply {
                this.rating = ad.starRating?.toFloat() ?: 5.0f
            }
            mNativeAdView?.starRatingView?.visibility = View.VISIBLE
        }

        if (ad.advertiser == null) {
            mNativeAdView?.advertiserView?.visibility = View.GONE
        } else {
            (mNativeAdView?.advertiserView as? TextView?)?.apply {
                this.text = ad.advertiser
            }
            mNativeAdView?.advertiserView?.visibility = View.GONE
        }

        // Called after every asset view is registered and filled, so the ad is attached to
        // populated views.
        mNativeAdView?.setNativeAd(ad)
        // Registered as the click-confirming view only when a call-to-action view was found.
        if(mNativeAdView?.callToActionView != null) {
            mNativeAdView?.setClickConfirmingView(mNativeAdView?.callToActionView)
        }

        // Ads without media content leave the controller null, so callers of getAdVideoController
        // must handle null.
        mVideoController = if (ad.mediaContent != null) {
            ad.mediaContent?.videoController
        } else {
            null
        }
    }

    /**
     * Looks the view up by id on each call. runCatching absorbs failures such as an unknown color
     * resource or a view that is not a TextView, which would otherwise throw on the cast.
     */
    fun setTitleTextColor(@ColorRes color: Int) {
        if(context != null) {
            kotlin.runCatching {
                (mView?.findViewById(R.id.nativeFullScreen_headline) as TextView?)
                    ?.setTextColor(ContextCompat.getColor(context, color))
            }
        }
    }

    fun setActionButtonTextColor(@ColorRes color: Int) {
        if(context != null) {
            kotlin.runCatching {
                (mView?.findViewById(R.id.nativeFullScreen_call_to_action) as TextView?)
                    ?.setTextColor(ContextCompat.getColor(context, color))
            }
        }
    }

    /**
     * Replaces the call-to-action view's whole background drawable. As with the color setters,
     * errors are absorbed by runCatching.
     */
    fun setActionButtonBackground(@DrawableRes drawableResId: Int) {
        if(context != null) {
            kotlin.runCatching {
                (mView?.findViewById(R.id.nativeFullScreen_call_to_action) as TextView?)
                    ?.background = ContextCompat.getDrawable(context, drawableResId)
            }
        }
    }

    /**
     * Returns the controller captured by the most recent setupAdsView call.
     */
    fun getAdVideoController(): VideoController? {
        return mVideoController
    }
}
