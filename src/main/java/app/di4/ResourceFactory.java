package app.di4;

import app.login.SecureSettingsStore;
import app.storage6.StringStore;

/**
 * Supplies a string store backed by the secure settings store.
 */
public final class ResourceFactory implements Ap.e_2 {
    private final AppModule module;

    private final Qr.a_2 provider;

    public ResourceFactory(AppModule appModule, Qr.a_2 provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ResourceFactory create(AppModule appModule, Qr.a_2 provider) {
        return new ResourceFactory(appModule, provider);
    }

    /**
     * Static path for callers that already hold the settings store.
     */
    public static StringStore provideInstance(AppModule appModule, SecureSettingsStore secureSettingsStore) {
        return (StringStore) Ap.h_2.d(appModule.bindRepositoryAccessor(secureSettingsStore));
    }

    @Override
    public StringStore get() {
        return provideInstance(this.module, (SecureSettingsStore) this.provider.get());
    }
}
