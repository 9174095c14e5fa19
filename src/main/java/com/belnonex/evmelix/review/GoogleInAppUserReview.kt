/*
 * Asks the Play in-app review API for review info, then launches the review flow on the given
 * activity.
 */
package com.belnonex.evmelix.review

import android.app.Activity
import android.util.Log

import com.google.android.play.core.review.ReviewManagerFactory

import javax.inject.Inject

class GoogleInAppUserReview @Inject constructor() : UserReview {

    override fun requestReviewFlow(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        Log.d("GoogleInAppUserReview", "Review flow triggered")
        // The flow launches only when the request succeeds, and a failed request is dropped
        // silently.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { }
            }
        }
    }
}
