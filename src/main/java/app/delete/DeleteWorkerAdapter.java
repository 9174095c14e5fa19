/*
 * Adapts DeleteWorkerDependencies to the DeleteWorkerFactory type so it can be handed out where a
 * worker factory is expected. createWorker adds no logic of its own: it forwards the Context and
 * WorkerParameters to the held dependencies object, which reads its providers and builds the
 * DeleteWorker.
 */
package app.delete;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.filesystem.delete.DeleteWorker;

public final class DeleteWorkerAdapter extends DeleteWorkerFactory {
    private final DeleteWorkerDependencies delegate;

    DeleteWorkerAdapter(DeleteWorkerDependencies deleteWorkerDependencies) {
        this.delegate = deleteWorkerDependencies;
    }

    /**
     * Wraps a new adapter with dagger.internal.InstanceFactory.a so that callers receive it as an Provider.
     */
    public static Provider create(DeleteWorkerDependencies deleteWorkerDependencies) {
        return dagger.internal.InstanceFactory.create(new DeleteWorkerAdapter(deleteWorkerDependencies));
    }

    @Override
    public DeleteWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.delegate.createWorker(context, workerParameters);
    }
}
