/*
 * Keeps one helper per Activity: getIntance builds a new one when a different Activity asks, so
 * the stored Activity is always the caller. activateReviewInfor has to run well before
 * startReviewFlow. The review request completes asynchronously, and only a finished, successful
 * request leaves a ReviewInfo to launch.
 */
package com.welnoren.remoteall.ui.dialog.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Google Play in-app review: activateReviewInfor asks Play for a review session ahead of time, and
 * startReviewFlow shows it. Without a session it opens the app's Play Store page instead.
 */
public class UtilsRateApp {
    private static UtilsRateApp instance;

    public Activity activity;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    private UtilsRateApp(Activity activity) {
        this.activity = activity;
        this.reviewManager = ReviewManagerFactory.create(activity);
    }

    public static UtilsRateApp getIntance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new UtilsRateApp(activity);
        }
        return instance;
    }

    public void activateReviewInfor() {
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            } else {
                reviewInfo = null;
            }
        });
    }

    public void startReviewFlow() {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(activity, reviewInfo);
            // Each ReviewInfo is used once. Clearing it sends the next call to the store page
            // unless activateReviewInfor runs again first.
            reviewInfo = null;
        } else {
            openStore();
        }
    }

    public final void openStore() {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme opens the Play Store app. If no app handles it, the https page is
            // tried, and if that also fails nothing happens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
