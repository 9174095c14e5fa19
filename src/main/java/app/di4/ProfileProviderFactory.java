package app.di4;

import app.crypto.EncryptedFileService;
import app.remote.api.FileQueryService;

/**
 * Supplies a file query service from the module and an encrypted file service obtained lazily.
 */
public final class ProfileProviderFactory implements Ap.e_2 {
    private final ModuleBindings module;

    private final Qr.a_2 provider;

    public ProfileProviderFactory(ModuleBindings moduleBindings, Qr.a_2 provider) {
        this.module = moduleBindings;
        this.provider = provider;
    }

    public static ProfileProviderFactory create(ModuleBindings moduleBindings, Qr.a_2 provider) {
        return new ProfileProviderFactory(moduleBindings, provider);
    }

    /**
     * Static entry so callers can build the binding without a factory instance.
     */
    public static FileQueryService provideInstance(ModuleBindings moduleBindings, EncryptedFileService encryptedFileService) {
        return (FileQueryService) Ap.h_2.d(moduleBindings.bindFeature(encryptedFileService));
    }

    @Override
    public FileQueryService get() {
        return provideInstance(this.module, (EncryptedFileService) this.provider.get());
    }
}
