/*
 * Builds a new UploadJobOffsetRepository on each get() from the BackgroundJobProgressStore
 * provider. The static create builds one directly from a store.
 */
package app.fileinfo;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.jobs.db.BackgroundJobProgressStore;

public final class UploadJobOffsetRepositoryProvider implements Factory{
    private final Provider source;

    public UploadJobOffsetRepositoryProvider(Provider source) {
        this.source = source;
    }

    public static UploadJobOffsetRepositoryProvider of(Provider source) {
        return new UploadJobOffsetRepositoryProvider(source);
    }

    public static UploadJobOffsetRepository create(BackgroundJobProgressStore progressStore) {
        return new UploadJobOffsetRepository(progressStore);
    }

    @Override
    public UploadJobOffsetRepository get() {
        // The provided object must be a BackgroundJobProgressStore, or the cast throws.
        return create((BackgroundJobProgressStore) this.source.get());
    }
}
