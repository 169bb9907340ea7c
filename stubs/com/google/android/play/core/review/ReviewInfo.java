// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core, which no registry here
// serves): the token that ReviewManager.requestReviewFlow gives and launchReviewFlow takes.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
