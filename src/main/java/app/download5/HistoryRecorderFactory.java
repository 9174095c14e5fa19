/*
 * Static helper that builds a HistoryRecorder through its package-private constructor from the
 * given repository.
 */
package app.download5;

import dagger.internal.Factory;

import app.fileinfo3.UploadHistoryRepository;

public abstract class HistoryRecorderFactory implements Factory {

    public static HistoryRecorder create(final UploadHistoryRepository repository) {
        return new HistoryRecorder(repository);
    }

}
