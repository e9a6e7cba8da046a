/*
 * Gets the seven int switch values in the same order as NotificationView's success callback, plus
 * an onReviewDone signal with no data.
 */
package com.velrania.teacher.module.set.contract;

public interface ReviewCallback {
    void showReviewResult(int signUpAudit, int blogsReview, int reportReview, int achievement, int traineeClockAbnormal, int hxPush, int otherReview);

    void onReviewDone();
}
