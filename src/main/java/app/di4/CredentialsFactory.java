/*
 * Wraps a CrashlyticsErrorTracker into a SettingsListener through
 * ErrorTrackerModule.createErrorTracker, taking the tracker from the stored provider on each
 * get().
 */
package app.di4;

import app.errors.CrashlyticsErrorTracker;
import app.errors.SettingsListener;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CredentialsFactory implements Factory {
    private final ErrorTrackerModule module;

    /**
     * Raw provider, cast to CrashlyticsErrorTracker in get(); a value of another type fails with
     * ClassCastException.
     */
    private final Provider inputProvider;

    public CredentialsFactory(ErrorTrackerModule module,
                                 Provider inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static CredentialsFactory create(ErrorTrackerModule module,
                                               Provider inputProvider) {
        return new CredentialsFactory(module, inputProvider);
    }

    public static SettingsListener provideCredentials(ErrorTrackerModule instance,
                                                      CrashlyticsErrorTracker input) {
        // No explicit cast is needed because checkNotNull returns its argument with its static
        // type; a null result throws NullPointerException.
        return Preconditions.checkNotNull(instance.createErrorTracker(input));
    }

    @Override
    public SettingsListener get() {
        return provideCredentials(module, (CrashlyticsErrorTracker) inputProvider.get());
    }
}
