/*
 * Factory that builds a new ContentAccessPolicy on each get() call from the
 * PreferenceSettingsManager the provider returns at that moment.
 */
package access;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

public final class SettingsPresenterFactory implements Factory {
    private final javax.inject.Provider provider;

    public SettingsPresenterFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static SettingsPresenterFactory create(javax.inject.Provider provider) {
        return new SettingsPresenterFactory(provider);
    }

    public static ContentAccessPolicy newInstance(PreferenceSettingsManager preferenceSettingsManager) {
        return new ContentAccessPolicy(preferenceSettingsManager);
    }

    @Override 
    public ContentAccessPolicy get() {
        // The provider's result is cast without a check, so a provider holding another type fails
        // here with ClassCastException.
        return newInstance((PreferenceSettingsManager) provider.get());
    }
}
