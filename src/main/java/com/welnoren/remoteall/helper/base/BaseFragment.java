package com.welnoren.remoteall.helper.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnoren.remoteall.utils.FileUtils;

/**
 * Base of the cast pages: onCreateView inflates getIdLayout, then calls initView with the new view
 * and initData, in that order. No EventBus registration here.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getIdLayout();

    public abstract void initView(View view);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getIdLayout(), container, false);
        initView(view);
        initData();
        return view;
    }

    public void gotoActivity(Class<? extends Activity> activityClass) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        startActivity(new Intent(activity, activityClass));
        FileUtils.nextScreen(activity);
    }
}
