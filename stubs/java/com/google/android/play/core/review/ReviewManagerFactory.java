// Stand-in for Google Play In-App Review (not served on Maven Central): requestReviewFlow()
// completes with a ReviewInfo and launchReviewFlow() completes, as the real flow does whether or
// not the Play dialog shows; no dialog is shown. The number of launched flows is counted.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewManagerFactory {
    private static final AtomicInteger LAUNCHED = new AtomicInteger();

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                if (reviewInfo == null) {
                    return Tasks.forException(new IllegalArgumentException("ReviewInfo is null"));
                }
                LAUNCHED.incrementAndGet();
                return Tasks.forResult(null);
            }
        };
    }

    /** Stand-in only: how many review flows were launched in this process. */
    public static int getLaunchedFlowCount() {
        return LAUNCHED.get();
    }
}
