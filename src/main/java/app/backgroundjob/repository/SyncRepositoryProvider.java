/*
 * Dagger factory that builds a BackgroundJobTemplateEnqueuer from a BackgroundJobDao and an
 * UploadJobOffsetRepository taken from two providers. get() fetches both and calls create, which
 * constructs a new enqueuer each time.
 */
package app.backgroundjob.repository;

import dagger.internal.Factory;

import app.jobs.db.BackgroundJobDao;

import app.fileinfo.UploadJobOffsetRepository;

public final class SyncRepositoryProvider implements Factory {
    private final javax.inject.Provider daoProvider;
    private final javax.inject.Provider offsetRepositoryProvider;

    public SyncRepositoryProvider(javax.inject.Provider daoProvider, javax.inject.Provider offsetRepositoryProvider) {
        this.daoProvider = daoProvider;
        this.offsetRepositoryProvider = offsetRepositoryProvider;
    }

    public static SyncRepositoryProvider of(javax.inject.Provider daoProvider, javax.inject.Provider offsetRepositoryProvider) {
        return new SyncRepositoryProvider(daoProvider, offsetRepositoryProvider);
    }

    public static BackgroundJobTemplateEnqueuer create(BackgroundJobDao backgroundJobDao, UploadJobOffsetRepository uploadJobOffsetRepository) {
        return new BackgroundJobTemplateEnqueuer(backgroundJobDao, uploadJobOffsetRepository);
    }

    @Override
    public BackgroundJobTemplateEnqueuer get() {
        // The providers are raw, so these casts fix the types; a provider bound to another type
        // fails here with ClassCastException, not at wiring time.
        return create((BackgroundJobDao) daoProvider.get(), (UploadJobOffsetRepository) offsetRepositoryProvider.get());
    }
}
