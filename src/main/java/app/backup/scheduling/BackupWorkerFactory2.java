/*
 * Adapts BackupWorkerCreator to the BackupWorkerFactory type by forwarding each worker request to
 * the creator.
 */
package app.backup.scheduling;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import com.belnonex.evmelix.backup.worker.backup.BackupWorker;

public final class BackupWorkerFactory2 extends BackupWorkerFactory {
    private final BackupWorkerCreator creator;

    BackupWorkerFactory2(BackupWorkerCreator creator) {
        this.creator = creator;
    }

    public static Provider<BackupWorkerFactory> create(BackupWorkerCreator creator) {
        // InstanceFactory wraps one prebuilt factory, so every get on the returned provider yields
        // this same instance.
        return InstanceFactory.create(new BackupWorkerFactory2(creator));
    }

    @Override // app.backup.scheduling.BackupWorkerFactory
    public BackupWorker createBackupWorker(Context appContext, WorkerParameters params) {
        return this.creator.buildWorker(appContext, params);
    }
}
