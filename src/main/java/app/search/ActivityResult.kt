package app.search

import android.content.Intent

/**
 * A result handed back to the search screen by an activity it started.
 */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
