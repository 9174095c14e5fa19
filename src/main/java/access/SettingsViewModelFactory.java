/*
 * Factory that builds a new PreferenceAccessPolicy on each get() call from the
 * PreferenceSettingsManager the provider returns at that moment.
 */
package access;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

public final class SettingsViewModelFactory implements Factory {
    private final javax.inject.Provider provider;

    public SettingsViewModelFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static SettingsViewModelFactory create(javax.inject.Provider provider) {
        return new SettingsViewModelFactory(provider);
    }

    public static PreferenceAccessPolicy newInstance(PreferenceSettingsManager preferenceSettingsManager) {
        return new PreferenceAccessPolicy(preferenceSettingsManager);
    }

    @Override 
    public PreferenceAccessPolicy get() {
        // The provider's result is cast without a check, so a provider holding another type fails
        // here with ClassCastException.
        return newInstance((PreferenceSettingsManager) provider.get());
    }
}
