/*
 * Connects the ErrorTracker contract to App Center crash reporting, gated by the user's
 * sendErrorReports preference, with one shared instance per component.
 */
package com.belnonex.evmelix.tracking.error_tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppCenterWrapper implements ErrorTracker {
    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    AppCenterWrapper(PreferenceSettingsManager preferenceSettingsManager) {
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public void startSession(Context context) {
        // Starts App Center only when reports are allowed and it is not yet configured, so
        // repeated calls do not start it twice. The application context is cast to Application
        // because start requires one.
        if (preferenceSettingsManager.sendErrorReports() && !AppCenter.isConfigured()) {
            AppCenter.start(
                    (Application) new ContextWrapper(context).getApplicationContext(),
                    "<APP_CENTER_APP_SECRET>",
                    Analytics.class, Crashes.class);
        }
    }

    @Override
    public void setEnabled() {
        // Only the Crashes module is switched here; Analytics is not touched.
        Crashes.setEnabled(true);
    }

    @Override
    public void setDisabled() {
        Crashes.setEnabled(false);
    }

    @Override
    public void stopSession(Activity activity) {
    }

    @Override
    public void trackError(Throwable throwable) {
        // The preference is read on every call, so turning reports off stops tracking even in a
        // running session.
        if (preferenceSettingsManager.sendErrorReports()) {
            Crashes.trackError(throwable);
        }
    }
}
