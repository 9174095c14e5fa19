/*
 * Supplies a FileResolver by passing the FileStorage from keyProvider to
 * AppModule.createCameraController, resolving the storage again on every get.
 */
package app.di4;

import app.cache.files.FileResolver;
import app.storage3.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResolverFactory2 implements Factory {
    private final AppModule module;
    private final Provider keyProvider;

    public ResolverFactory2(AppModule module, Provider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static ResolverFactory2 create(AppModule module, Provider keyProvider) {
        return new ResolverFactory2(module, keyProvider);
    }

    @Override
    public FileResolver get() {
        // This cast is the only type check on the raw provider; a wrong binding fails here with
        // ClassCastException.
        return provide(this.module, (FileStorage) this.keyProvider.get());
    }

    public static FileResolver provide(AppModule instance, FileStorage localFileRepository) {
        // Dagger rejects a null result with NullPointerException.
        return (FileResolver) Preconditions.checkNotNullFromProvides(instance.createCameraController(localFileRepository));
    }
}
