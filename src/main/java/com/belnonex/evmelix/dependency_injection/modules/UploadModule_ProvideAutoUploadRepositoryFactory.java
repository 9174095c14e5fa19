/*
 * Supplies the AutoUploadRepository. It resolves the EvmelixDatabase from its provider and hands
 * it to UploadModule.provideAutoUploadRepository, then rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideAutoUploadRepositoryFactory implements Factory<AutoUploadRepository> {
    private final UploadModule module;
    private final Provider<EvmelixDatabase> databaseProvider;

    public UploadModule_ProvideAutoUploadRepositoryFactory(UploadModule module, Provider<EvmelixDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AutoUploadRepository get() {
        return provideAutoUploadRepository(module, databaseProvider.get());
    }

    public static UploadModule_ProvideAutoUploadRepositoryFactory create(UploadModule module, Provider<EvmelixDatabase> databaseProvider) {
        return new UploadModule_ProvideAutoUploadRepositoryFactory(module, databaseProvider);
    }

    /**
     * Static path taking a resolved database. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null.
     */
    public static AutoUploadRepository provideAutoUploadRepository(UploadModule instance, EvmelixDatabase db) {
        return Preconditions.checkNotNullFromProvides(instance.provideAutoUploadRepository(db));
    }
}
