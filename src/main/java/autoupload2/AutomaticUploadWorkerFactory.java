/*
 * Worker factory that hands creation of AutomaticUploadWorker to an AutomaticUploadWorkerCreator
 * and is exposed to Dagger as a fixed-instance Provider.
 */
package autoupload2;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker;

public final class AutomaticUploadWorkerFactory extends AppWorkerFactory {

    private final AutomaticUploadWorkerCreator creator;

    /**
     * Package-private, so code outside autoupload2 obtains the factory through provide().
     */
    AutomaticUploadWorkerFactory(AutomaticUploadWorkerCreator creator) {
        this.creator = creator;
    }

    /**
     * The factory is wrapped by dagger.internal.InstanceFactory.a before it is returned.
     */
    public static Provider provide(AutomaticUploadWorkerCreator creator) {
        // Each call creates a new factory around the given creator, and the returned Provider
        // gives back that same factory on every get().
        return dagger.internal.InstanceFactory.create(new AutomaticUploadWorkerFactory(creator));
    }

    @Override
    public AutomaticUploadWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.creator.createWorker(context, workerParameters);
    }
}
