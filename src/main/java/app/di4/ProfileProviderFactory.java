/*
 * Exposes an EncryptedFileService as a FileQueryService through ModuleBindings.bindFeature. The
 * EncryptedFileService is fetched from the stored provider on each get(), and the ModuleBindings
 * object is the one given at construction.
 */
package app.di4;

import app.crypto.EncryptedFileService;
import app.remote.api.FileQueryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileProviderFactory implements Factory {
    private final ModuleBindings module;

    private final Provider provider;

    public ProfileProviderFactory(ModuleBindings moduleBindings, Provider provider) {
        this.module = moduleBindings;
        this.provider = provider;
    }

    public static ProfileProviderFactory create(ModuleBindings moduleBindings, Provider provider) {
        return new ProfileProviderFactory(moduleBindings, provider);
    }

    public static FileQueryService provideInstance(ModuleBindings moduleBindings, EncryptedFileService encryptedFileService) {
        // checkNotNullFromProvides throws NullPointerException if bindFeature yields null; the
        // cast then requires a FileQueryService, or a ClassCastException follows.
        return (FileQueryService) Preconditions.checkNotNullFromProvides(moduleBindings.bindFeature(encryptedFileService));
    }

    @Override
    public FileQueryService get() {
        return provideInstance(this.module, (EncryptedFileService) this.provider.get());
    }
}
