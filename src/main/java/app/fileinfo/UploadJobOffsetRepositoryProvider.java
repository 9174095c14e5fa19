package app.fileinfo;

import app.jobs.db.BackgroundJobProgressStore;

/**
 * Builds a new UploadJobOffsetRepository per get() around the progress store.
 */
public final class UploadJobOffsetRepositoryProvider implements Ap.e_2{
    private final Qr.Provider source;

    public UploadJobOffsetRepositoryProvider(Qr.Provider source) {
        this.source = source;
    }

    public static UploadJobOffsetRepositoryProvider of(Qr.Provider source) {
        return new UploadJobOffsetRepositoryProvider(source);
    }

    public static UploadJobOffsetRepository create(BackgroundJobProgressStore progressStore) {
        return new UploadJobOffsetRepository(progressStore);
    }

    @Override
    public UploadJobOffsetRepository get() {
        return create((BackgroundJobProgressStore) this.source.get());
    }
}
