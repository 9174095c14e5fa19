/*
 * Dagger factory that builds a new MediaUriProvider on each get call from the
 * PreferenceSettingsManager its one provider supplies.
 */
package app.media;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SettingsManagerFactory implements Factory {
    private final Provider provider;

    public SettingsManagerFactory(Provider provider) {
        this.provider = provider;
    }

    public static SettingsManagerFactory create(Provider presentationPreferenceProvider) {
        return new SettingsManagerFactory(presentationPreferenceProvider);
    }

    public static MediaUriProvider newInstance(PreferenceSettingsManager preferenceSettingsManager) {
        return new MediaUriProvider(preferenceSettingsManager);
    }

    @Override
    public MediaUriProvider get() {
        // The raw provider is cast, so one that yields another type throws ClassCastException
        // here.
        return newInstance((PreferenceSettingsManager) provider.get());
    }
}
