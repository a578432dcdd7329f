/*
 * Shows the cast home tab, where five tiles lead to screen mirroring, local photos, video, audio
 * and online image search. A tap logs tracking events and goes through clickFunction. That method
 * records the choice in typeClick and, for the three local-media types, asks for storage read
 * permission. It then opens the screen at once for paying users, or shows a full-screen ad first.
 * Both the ad's dismiss callback and the permission result arrive later and re-read typeClick, so
 * that field must be set before either is triggered. The fragment stays registered on EventBus
 * from initView until onDestroy.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welnoren.remoteall.helper.base.BaseFragment;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.HomeCastType;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.remotetv.control.universal.tv.android.R;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCastFragment extends BaseFragment implements View.OnClickListener {
    public boolean isTier2 = false;
    public RelativeLayout imvScreenMirror, imvPhoto, imvVideo, imvAudio, imvPhotoOnl;
    /**
     * The last tile type chosen, null until the first tap. It must keep the pending choice until
     * an ad closes or a permission result arrives, because both read it then.
     */
    public HomeCastType typeClick = null;

    @Override
    public int getIdLayout() {
        return R.layout.cy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The isRegistered guard stops a second register call from throwing when the view is built
        // again while the same fragment object is still alive.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        TrackingUtils.logEvent(getContext(), "activity_main_cast");
        imvScreenMirror = (RelativeLayout) view.findViewById(R.id.sj);
        imvPhoto = (RelativeLayout) view.findViewById(R.id.s9);
        imvVideo = (RelativeLayout) view.findViewById(R.id.sm);
        imvAudio = (RelativeLayout) view.findViewById(R.id.rc);
        imvPhotoOnl = (RelativeLayout) view.findViewById(R.id.s_);
        imvScreenMirror.setOnClickListener(this);
        imvPhoto.setOnClickListener(this);
        imvVideo.setOnClickListener(this);
        imvAudio.setOnClickListener(this);
        imvPhotoOnl.setOnClickListener(this);
        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);
        setUpAds();
    }

    /**
     * Preloads a full-screen ad under the "home" keys so showAdsFull can show it later. Nothing is
     * loaded while the fragment has no activity.
     */
    public final void setUpAds() {
        TrackingUtils.logEvent(getActivity(), "main_crate_load_ads");
        if (getActivity() != null) {
            ConfigAds.Companion.getInstance().loadFullAds(getActivity(), "home", ScreenAds.IN_APP, "home", true);
        }
    }

    /**
     * Body of the ad-dismiss action. It runs the pending tile action and returns Unit because the
     * ad SDK's action type expects a Kotlin function.
     */
    public final Unit actionCommon() {
        clickFuntion();
        return Unit.INSTANCE;
    }

    /**
     * Opens the screen for typeClick with no payment or permission check, since clickFunction
     * already made those checks before the ad was shown. It does nothing while typeClick is null.
     */
    public final void clickFuntion() {
        if (typeClick != null) {
            switch (typeClick) {
                case SCREEN_MIRRORING:
                    openScreenMirroring();
                    break;
                case AUDIO:
                    startAudioOffline();
                    break;
                case VIDEO:
                    startVideoOffline();
                    break;
                case IMAGE_LOCAL:
                    startPhotoOffline();
                    break;
                case IMAGE_ONLINE:
                    startOnlineImage();
                    break;
            }
        }
    }


    /**
     * The dismiss callback is registered before the ad is shown, so closing the ad continues into
     * the chosen tile's screen through actionCommon. Only the non-paying branches of clickFunction
     * call this.
     */
    public final void showAdsFull() {
        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
        ConfigAds.Companion.getInstance().showFullAds(getActivity(), "home", "home", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        try {
            if (event == null || event.getMessage() == null)
                return;
            if (event.getMessage().equals("payment")) {
                IapUtils.isPayment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus no longer delivers to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onClick(View view) {
        // Each tile logs two tracking events and then routes through clickFunction with its own
        // HomeCastType.
        switch (view.getId()) {
            case R.id.sj://screenmirror
                TrackingUtils.logEvent(getContext(), "function_cast_screen_mirroring");
                TrackingUtils.castClick(getActivity(), "screen_mirror");
                clickFunction(HomeCastType.SCREEN_MIRRORING);
                break;
            case R.id.s9:
                TrackingUtils.logEvent(getContext(), "function_cast_photo");
                TrackingUtils.castClick(getActivity(), "photo_offline");
                clickFunction(HomeCastType.IMAGE_LOCAL);
                break;
            case R.id.sm:
                TrackingUtils.logEvent(getContext(), "function_cast_video");
                TrackingUtils.castClick(getActivity(), "video");
                clickFunction(HomeCastType.VIDEO);
                break;
            case R.id.rc:
                TrackingUtils.castClick(getActivity(), "audio");
                TrackingUtils.logEvent(getContext(), "function_cast_audio");
                clickFunction(HomeCastType.AUDIO);
                break;
            case R.id.s_:
                TrackingUtils.castClick(getActivity(), "photo_online");
                TrackingUtils.logEvent(getContext(), "function_cast_photo_online");
                clickFunction(HomeCastType.IMAGE_ONLINE);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 86) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Permission granted", Toast.LENGTH_SHORT).show();
               clickFunction(typeClick);
            } else {
                Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Example: a non-paying user who has storage permission taps Video. typeClick becomes VIDEO
     * and showAdsFull runs, and when the ad closes clickFuntion calls startVideoOffline. Without
     * the permission, a request is made instead and nothing opens until
     * onRequestPermissionsResult.
     */
    public void clickFunction(HomeCastType type) {
        typeClick = type;
        switch (type) {
            // Screen mirroring and online images need no storage permission, so they go straight
            // to the payment check.
            case SCREEN_MIRRORING:
               if(IapUtils.isPayment()){
                   openScreenMirroring();
               }else {
                   showAdsFull();
               }
                break;
            case AUDIO:
                if (checkPermission()) {
                    if(IapUtils.isPayment()){
                        startAudioOffline();

                    }else{
                        showAdsFull();
                    }
                } else {
                    requestPermissions(new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 86);
                }

                break;
            case VIDEO:
                if (checkPermission()) {
                    if(IapUtils.isPayment()){
                        startVideoOffline();
                    }else{
                        showAdsFull();
                    }
                } else {
                    requestPermissions(new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 86);
                }

                break;
            case IMAGE_LOCAL:
                if (checkPermission()) {
                    if(IapUtils.isPayment()){
                        startPhotoOffline();
                    }else{
                        showAdsFull();
                    }
                } else {
                    requestPermissions(new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 86);
                }
                break;
            case IMAGE_ONLINE:
                if(IapUtils.isPayment()){
                    startOnlineImage();
                }else{
                    showAdsFull();
                }

                break;
        }
    }

    /**
     * True only while READ_EXTERNAL_STORAGE is currently granted to the host activity.
     */
    public final boolean checkPermission(){
        return ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void startOnlineImage(){
        gotoActivity(ImageOnlineActivity.class);
    }

    /**
     * Each offline launcher passes a TYPE_MEDIA string extra that tells the list screen which
     * media to show. Launch failures are caught and printed, so a tap cannot crash the tab.
     */
    public final void startPhotoOffline(){
        try {
            Intent mIntent = new Intent(getActivity(), PhotoListActivity.class);
            mIntent.putExtra(PhotoListActivity.TYPE_MEDIA, "PHOTO_OFFLINE");
            startActivity(mIntent);
            FileUtils.nextScreen(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Video and audio open the same activity and differ only in the TYPE_MEDIA string; the extra's
     * key constant is the one defined on PhotoListActivity.
     */
    public final void startVideoOffline(){
        try {
            Intent mIntent = new Intent(getActivity(), VideoAudioListActivity.class);
            mIntent.putExtra(PhotoListActivity.TYPE_MEDIA, "VIDEO_OFFLINE");
            startActivity(mIntent);
            FileUtils.nextScreen(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void startAudioOffline(){
        try {
            Intent mIntent = new Intent(getActivity(), VideoAudioListActivity.class);
            mIntent.putExtra(PhotoListActivity.TYPE_MEDIA, "AUDIO_OFFLINE");
            startActivity(mIntent);
            FileUtils.nextScreen(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void openScreenMirroring(){
        gotoActivity(ScreenMirroringActivity.class);
    }
}
