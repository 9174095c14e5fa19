package app.backgroundjob.repository;

import Ap.e_2;

import app.jobs.db.BackgroundJobDao;

import app.fileinfo.UploadJobOffsetRepository;

/**
 * Builds a BackgroundJobTemplateEnqueuer from a DAO and an offset repository.
 */
public final class SyncRepositoryProvider implements e_2 {
    private final Qr.a_2 daoProvider;
    private final Qr.a_2 offsetRepositoryProvider;

    /**
     * The first provider must yield a BackgroundJobDao and the second an
     * UploadJobOffsetRepository, or the casts in get fail.
     */
    public SyncRepositoryProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.daoProvider = provider;
        this.offsetRepositoryProvider = provider2;
    }

    public static SyncRepositoryProvider of(Qr.a_2 provider, Qr.a_2 provider2) {
        return new SyncRepositoryProvider(provider, provider2);
    }

    public static BackgroundJobTemplateEnqueuer create(BackgroundJobDao backgroundJobDao, UploadJobOffsetRepository uploadJobOffsetRepository) {
        return new BackgroundJobTemplateEnqueuer(backgroundJobDao, uploadJobOffsetRepository);
    }

    @Override
    public BackgroundJobTemplateEnqueuer get() {
        // Each call builds a new enqueuer and fetches both dependencies again.
        return create((BackgroundJobDao) daoProvider.get(), (UploadJobOffsetRepository) offsetRepositoryProvider.get());
    }
}
