/*
 * Dagger factory that builds a new UploadJobRepository from a BackgroundJobDao and a
 * CameraUploadJobMapper. It pulls both from its providers on every get call, so it caches no
 * instance itself.
 */
package app.di.factories2;

import app.jobs.db.BackgroundJobDao;
import app.upload.jobs.CameraUploadJobMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DualDependencyFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public DualDependencyFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DualDependencyFactory create(Provider firstProvider, Provider secondProvider) {
        return new DualDependencyFactory(firstProvider, secondProvider);
    }

    public static UploadJobRepository newInstance(BackgroundJobDao backgroundJobDao, CameraUploadJobMapper cameraUploadJobMapper) {
        return new UploadJobRepository(backgroundJobDao, cameraUploadJobMapper);
    }

    @Override
    public UploadJobRepository get() {
        // Provider order matters: the first must yield the DAO and the second the mapper, or the
        // casts throw ClassCastException.
        return newInstance((BackgroundJobDao) firstProvider.get(), (CameraUploadJobMapper) secondProvider.get());
    }
}
