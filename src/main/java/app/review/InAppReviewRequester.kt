/*
 * Asks the Play review manager for review info and, if that request succeeds, launches the review
 * flow on the given activity. A failed request ends silently.
 */
package app.review

import android.app.Activity
import app.log.Log2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Shows the Google Play in-app review flow.
 */
class InAppReviewRequester : UserReview {

    override fun requestReview(activity: Activity) {
        val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
        val requestTask = reviewManager.requestReviewFlow()
        Log2.debug("GoogleInAppUserReview", "Review flow triggered")
        // The launch happens later, in this completion callback, so requestReview returns before
        // any review UI appears.
        requestTask.addOnCompleteListener { request(reviewManager, activity, it) }
    }

    companion object {
        private fun request(reviewManager: ReviewManager, activity: Activity, request: Task<ReviewInfo>) {
            // A failed review-info request is neither logged nor retried.
            if (request.isSuccessful) {
                val reviewInfo = request.result
                // The launch completion, whether it succeeded or failed, goes to onLaunchComplete,
                // which takes no action.
                reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { onLaunchComplete(it) }
            }
        }

        private fun onLaunchComplete(task: Task<Void>) {
            // Nothing to do once the review flow has finished
        }
    }
}
