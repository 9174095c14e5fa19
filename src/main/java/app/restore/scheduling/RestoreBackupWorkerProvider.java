package app.restore.scheduling;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker;

/**
 * Delegates worker creation to RestoreBackupWorkerFactory2. The constructor is package-private,
 * and create returns the InstanceFactory result rather than this instance.
 */
public final class RestoreBackupWorkerProvider extends RestoreBackupWorkerFactory {
	private final RestoreBackupWorkerFactory2 factory;

	RestoreBackupWorkerProvider(RestoreBackupWorkerFactory2 factory) {
		this.factory = factory;
	}

	public static Provider create(RestoreBackupWorkerFactory2 factory) {
		return InstanceFactory.create(new RestoreBackupWorkerProvider(factory));
	}

	@Override
	public RestoreBackupWorker createWorker(Context context, WorkerParameters workerParameters) {
		return factory.createWorker(context, workerParameters);
	}
}
