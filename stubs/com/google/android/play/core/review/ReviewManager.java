// Stand-in for com.google.android.play.core.review.ReviewManager (Play Core, which no registry here
// serves). Only the members the app calls. There is no Play Store here: a review flow is granted
// and then completes without showing anything (as the real one does when Play decides not to show
// the dialog); both steps are written to android.util.Log under the tag "ReviewManager".
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.MainLooperTask;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    static final String TAG = "ReviewManager";

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        MainLooperTask<ReviewInfo> task = new MainLooperTask<>();
        Log.i(TAG, "requestReviewFlow");
        task.setResult(new ReviewInfo());
        return task;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        MainLooperTask<Void> task = new MainLooperTask<>();
        if (reviewInfo == null) {
            task.setException(new IllegalArgumentException("reviewInfo is null"));
        } else {
            Log.i(TAG, "launchReviewFlow from " + activity.getClass().getSimpleName() + ": completed, nothing shown");
            task.setResult(null);
        }
        return task;
    }
}
