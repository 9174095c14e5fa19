package app.restore.scheduling;

import app.provider.FactoryWrapper;
import app.provider.Observable;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker;

/**
 * Delegates worker creation to RestoreBackupWorkerFactory2. The constructor is package-private,
 * and create returns the FactoryWrapper result rather than this instance.
 */
public final class RestoreBackupWorkerProvider extends RestoreBackupWorkerFactory {
	private final RestoreBackupWorkerFactory2 factory;

	RestoreBackupWorkerProvider(RestoreBackupWorkerFactory2 factory) {
		this.factory = factory;
	}

	public static Observable create(RestoreBackupWorkerFactory2 factory) {
		return FactoryWrapper.wrap(new RestoreBackupWorkerProvider(factory));
	}

	@Override
	public RestoreBackupWorker createWorker(Context context, WorkerParameters workerParameters) {
		return factory.createWorker(context, workerParameters);
	}
}
