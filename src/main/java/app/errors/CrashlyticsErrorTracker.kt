/*
 * Sends errors to Firebase Crashlytics only while the crash-reporting preference is enabled,
 * checked on every error, and switches Crashlytics collection on in onStart and off in onStop.
 */
package app.errors

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

class CrashlyticsErrorTracker(
        private val preferenceSettingsManager: PreferenceSettingsManager
) : SettingsListener {

    /**
     * Fetched on each call, so this class keeps no Crashlytics reference of its own.
     */
    private fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun onError(throwable: Throwable) {
        if (preferenceSettingsManager.isCrashReportingEnabled()) {
            crashlytics().recordException(throwable)
        }
    }

    override fun onStart() {
        crashlytics().setCrashlyticsCollectionEnabled(true)
    }

    override fun onAttach(context: Context) {
        // Do nothing.
    }

    override fun onStop() {
        crashlytics().setCrashlyticsCollectionEnabled(false)
    }
}
