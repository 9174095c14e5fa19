/*
 * Creates a fresh JobPresenter on each call, with a new JobFormatter and the shared
 * UploadHistoryRepository; the context argument is not used.
 */
package app.upload5;

import android.content.Context;

import app.fileinfo3.UploadHistoryRepository;
import app.jobs.JobPresenter;
import app.jobs.PresenterFactory;
import app.jobs.format.JobFormatter;

public class JobStatusPresenterFactory implements PresenterFactory {
    private final UploadHistoryRepository repository;

    public JobStatusPresenterFactory(UploadHistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public JobPresenter create(Context context) {
        return new JobPresenter(new JobFormatter(), repository);
    }
}
