package app.backup6;

import Ap.e_2;
import settings.NetworkSettings;

/**
 * Injection factory building a SettingsWrapper from a provided NetworkSettings.
 */
public final class SettingsWrapperFactory implements e_2 {
    private final Qr.a_2 provider;
    public SettingsWrapperFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static SettingsWrapperFactory create(Qr.a_2 provider) {
        return new SettingsWrapperFactory(provider);
    }

    public static SettingsWrapper newInstance(NetworkSettings delegate) {
        return new SettingsWrapper(delegate);
    }

    @Override
    public SettingsWrapper get() {
        // The cast fails with ClassCastException if the provider yields anything other than
        // NetworkSettings.
        return newInstance((NetworkSettings)this.provider.get());
    }
}
