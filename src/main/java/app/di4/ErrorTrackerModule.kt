/*
 * Binds SettingsListener to a CompositeErrorTracker that wraps the injected
 * CrashlyticsErrorTracker, so code asking for the listener reaches that tracker through the
 * composite.
 */
package app.di4

import app.errors.CompositeErrorTracker
import app.errors.CrashlyticsErrorTracker
import app.errors.SettingsListener
import dagger.Module
import dagger.Provides

@Module
class ErrorTrackerModule {

    @Provides
    fun createErrorTracker(firebaseErrorTracker: CrashlyticsErrorTracker): SettingsListener {
        return CompositeErrorTracker(firebaseErrorTracker)
    }
}
