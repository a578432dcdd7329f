/*
 * Sets up process-wide services at application start: TV device discovery, the connection service,
 * a shared Volley request queue, the ads SDK and a one-time language default. It also watches the
 * whole process's lifecycle. When TVConnectController reports sound is active, the audio service
 * is moved into the foreground while the app is paused and back out when it resumes.
 */
package com.welnoren.remoteall;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welnoren.remoteall.ui.dialog.language.ObjectLanguage;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio.RemoteAudio;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.meltato.sdk.common.sdk_ads.MyAdsApp;
import com.connectsdk.DeviceConnectService;
import com.connectsdk.TVConnectController;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RemoteAllApplication extends Application implements LifecycleObserver {
    public RemoteAllApplication remoteAllApplication;
    public boolean mHasInitAds = false;

    public static RemoteAllApplication application;
    public static RemoteAllApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance() returns this object during the setup steps below.
        application = this;
        // DiscoveryManager must be initialised before getInstance() is used to start discovery.
        DiscoveryManager.init(getApplicationContext());
        DiscoveryManager.getInstance().start();
        DeviceConnectService.enqueueWork(this, new Intent());
        remoteAllApplication = this;
        // The static queue stays null until this line runs, so getRequestQueue() is only valid
        // after onCreate.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        MyAdsApp.Companion.getInstance().initAdsApplicationSdk(remoteAllApplication);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        initLanguage();
    }

    public final void initLanguage() {
        // Runs only on the first start: the flag is stored before the language is chosen, and it
        // is never cleared here.
        if (SharedPrefsUtil.getInstance().get(Const.KEY_INIT_LANGUAGE, Boolean.class)) {
            return;
        }
        SharedPrefsUtil.getInstance().put(Const.KEY_INIT_LANGUAGE, true);
        List<ObjectLanguage> list = new ArrayList<>();
        list.add(new ObjectLanguage(getString(R.string.iv), ""));
        list.add(new ObjectLanguage(getString(R.string.j6), "pt"));
        list.add(new ObjectLanguage(getString(R.string.j8), "es"));

        // The device language is saved only when it matches one of the list keys. For example, a
        // device set to "pt" saves "pt", while "fr" saves nothing.
        String language = Locale.getDefault().getLanguage();
        for (int i = 0; i < list.size(); i++) {
            if (language.equals(list.get(i).getKey())) {
                SharedPrefsUtil.getInstance().put(Const.KEY_LANGUAGE_SAVE, language);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void created() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void started() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopped() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumed() {
        // ON_RESUME here belongs to the process lifecycle, so it fires when the app as a whole
        // returns to the foreground.
        if (TVConnectController.getInstance().isSound) {
            RemoteAudio.remoteAudioService.stopForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void paused() {
        if (TVConnectController.getInstance().isSound){
            RemoteAudio.remoteAudioService.startForeground();
        }
    }

    /**
     * After the first call sets mHasInitAds, later calls return early, so initSdkLib runs once per
     * instance.
     */
    public void intAdsSDK() {
        if (mHasInitAds) {
            return;
        }
        MyAdsApp.Companion.getInstance().initSdkLib(this);
        mHasInitAds = true;
    }

    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
