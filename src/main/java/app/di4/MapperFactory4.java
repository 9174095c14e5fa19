/*
 * Supplies a RemoteStorage by handing the DirectoryRepository from keyProvider to
 * AppModule.bindCameraTarget on each get.
 */
package app.di4;

import app.crypto.DirectoryRepository;
import app.storage3.RemoteStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperFactory4 implements Factory {
    private final AppModule module;
    private final Provider keyProvider;

    public MapperFactory4(AppModule module, Provider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static MapperFactory4 create(AppModule module, Provider keyProvider) {
        return new MapperFactory4(module, keyProvider);
    }

    @Override
    public RemoteStorage get() {
        // keyProvider is raw, so it must yield a DirectoryRepository; anything else throws
        // ClassCastException here, not at construction.
        return provide(this.module, (DirectoryRepository) this.keyProvider.get());
    }

    public static RemoteStorage provide(AppModule instance, DirectoryRepository remoteFileSource) {
        // A null from the module becomes NullPointerException through Dagger's check.
        return (RemoteStorage) Preconditions.checkNotNullFromProvides(instance.bindCameraTarget(remoteFileSource));
    }
}
