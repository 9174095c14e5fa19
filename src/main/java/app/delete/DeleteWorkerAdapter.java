package app.delete;

import Ap.i_2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.filesystem.delete.DeleteWorker;

/**
 * Worker factory that passes each creation request on to DeleteWorkerDependencies.
 */
public final class DeleteWorkerAdapter extends DeleteWorkerFactory {
    private final DeleteWorkerDependencies delegate;

    DeleteWorkerAdapter(DeleteWorkerDependencies deleteWorkerDependencies) {
        this.delegate = deleteWorkerDependencies;
    }

    /**
     * Wraps a new adapter with Ap.f_2.a so that callers receive it as an i_2.
     */
    public static i_2 create(DeleteWorkerDependencies deleteWorkerDependencies) {
        return Ap.f_2.a(new DeleteWorkerAdapter(deleteWorkerDependencies));
    }

    @Override
    public DeleteWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.delegate.createWorker(context, workerParameters);
    }
}
