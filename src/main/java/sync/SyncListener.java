/*
 * Migration listener that releases the presenter's Releasable whenever a SyncMigrationJob reports
 * progress. Progress from other jobs, and all errors, are ignored.
 */
package sync;

import jobs.SyncMigrationJob;

import telrador.MigrationJob;
import telrador.MigrationListener;

class SyncListener implements MigrationListener {
    final SyncPresenter presenter;

    SyncListener(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(MigrationJob source) {
        if (source instanceof SyncMigrationJob) {
            // Goes through the static accessor because the settings field is private to
            // SyncPresenter. Runs on every matching progress event.
            SyncPresenter.getSettings(presenter).release();
        }
    }

    @Override
    public void onError(MigrationJob source, Throwable cause) {
    }
}
