package app.backup.scheduling;

import android.content.Context;

import androidx.work.WorkerParameters;

import crypto.InstanceFactory;
import crypto.Observable;

import com.belnonex.evmelix.backup.worker.backup.BackupWorker;

public final class BackupWorkerFactory2 extends BackupWorkerFactory {
    private final BackupWorkerCreator creator;

    /**
     * Package-private; build through create so the instance is wrapped by InstanceFactory.
     */
    BackupWorkerFactory2(BackupWorkerCreator creator) {
        this.creator = creator;
    }

    public static Observable create(BackupWorkerCreator creator) {
        return InstanceFactory.instance(new BackupWorkerFactory2(creator));
    }

    @Override // app.backup.scheduling.BackupWorkerFactory
    public BackupWorker createBackupWorker(Context appContext, WorkerParameters params) {
        // Every worker is built fresh with its dependencies from the creator.
        return this.creator.buildWorker(appContext, params);
    }
}
