/*
 * Supplies the CameraUploadHistoryRepository. It resolves the EvmelixDatabase and passes it to
 * UploadModule, which wraps a DAO built on that database, and it checks the result for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideCameraUploadHistoryRepositoryFactory implements Factory<CameraUploadHistoryRepository> {
    private final UploadModule module;
    private final Provider<EvmelixDatabase> databaseProvider;

    public UploadModule_ProvideCameraUploadHistoryRepositoryFactory(UploadModule module, Provider<EvmelixDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CameraUploadHistoryRepository get() {
        return provideCameraUploadHistoryRepository(module, databaseProvider.get());
    }

    public static UploadModule_ProvideCameraUploadHistoryRepositoryFactory create(UploadModule module, Provider<EvmelixDatabase> databaseProvider) {
        return new UploadModule_ProvideCameraUploadHistoryRepositoryFactory(module, databaseProvider);
    }

    /**
     * Static path for a caller holding the database. A null from the module becomes a
     * NullPointerException.
     */
    public static CameraUploadHistoryRepository provideCameraUploadHistoryRepository(UploadModule instance, EvmelixDatabase db) {
        return Preconditions.checkNotNullFromProvides(instance.provideCameraUploadHistoryRepository(db));
    }
}
