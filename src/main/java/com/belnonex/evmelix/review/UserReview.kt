/*
 * Declares how a screen asks the user for an app review.
 */
package com.belnonex.evmelix.review

import android.app.Activity

interface UserReview {

    fun requestReviewFlow(activity: Activity)
}
