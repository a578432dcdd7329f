package com.welnoren.remoteall.helper.base;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.utils.FileUtils;

/**
 * Base of the remote pages and the settings page, which build their own views; it opens the
 * premium screen for them.
 */
public abstract class BaseRemoteFragment extends Fragment {

    /**
     * Opens the premium screen, telling it which page sent the user (KEY_TO_IAP).
     */
    public void gotoPremium(String from) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PremiumActivity.class);
        intent.putExtra(BaseActivity.KEY_TO_IAP, from);
        startActivity(intent);
        FileUtils.nextScreen(activity);
    }
}
