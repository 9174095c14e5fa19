package app.review

import android.app.Activity

/**
 * Asks the user to rate the app.
 */
interface UserReview {
    fun requestReview(activity: Activity)
}
