/*
 * Dagger factory that builds a new AutoUploadScheduler on every get() call. Each time it resolves
 * a Context, a PreferenceSettingsManager, a UriTriggeredUploadScheduler and a
 * FullMediaAccessChecker from its four providers. The field names differ from what the fields
 * carry: as the casts in get() show, parentProvider supplies the upload scheduler and
 * callbackProvider the media-access checker.
 */
package autoupload2;

import dagger.internal.Factory;

import app.upload.factory.FullMediaAccessChecker;
import app.upload.factory.UriTriggeredUploadScheduler;

import android.content.Context;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class AutoUploadWorkerFactoryProvider implements Factory {

    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider settingsManagerProvider;

    /**
     * Must yield a UriTriggeredUploadScheduler.
     */
    private final javax.inject.Provider parentProvider;

    /**
     * Must yield a FullMediaAccessChecker.
     */
    private final javax.inject.Provider callbackProvider;

    /**
     * Arguments are stored by position and get() casts each field to a fixed type, so passing
     * providers in another order throws ClassCastException on the first get().
     */
    public AutoUploadWorkerFactoryProvider(javax.inject.Provider contextProvider, javax.inject.Provider settingsManagerProvider, javax.inject.Provider parentProvider, javax.inject.Provider callbackProvider) {
        this.contextProvider = contextProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.parentProvider = parentProvider;
        this.callbackProvider = callbackProvider;
    }

    public static AutoUploadWorkerFactoryProvider create(javax.inject.Provider contextProvider, javax.inject.Provider settingsManagerProvider, javax.inject.Provider parentProvider, javax.inject.Provider callbackProvider) {
        return new AutoUploadWorkerFactoryProvider(contextProvider, settingsManagerProvider, parentProvider, callbackProvider);
    }

    public static AutoUploadScheduler newInstance(Context context, PreferenceSettingsManager preferenceSettingsManager, UriTriggeredUploadScheduler uploadSchedulerFactory, FullMediaAccessChecker fullMediaAccessChecker) {
        return new AutoUploadScheduler(context, preferenceSettingsManager, uploadSchedulerFactory, fullMediaAccessChecker);
    }

    @Override
    public AutoUploadScheduler get() {
        // Nothing is cached: every call builds a new scheduler and calls get() on all four
        // providers.
        return newInstance((Context) this.contextProvider.get(), (PreferenceSettingsManager) this.settingsManagerProvider.get(), (UriTriggeredUploadScheduler) this.parentProvider.get(), (FullMediaAccessChecker) this.callbackProvider.get());
    }
}
