package autoupload2;

import Ap.i_2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker;

/**
 * Hands worker creation to AutomaticUploadWorkerCreator, which supplies that worker's
 * dependencies.
 */
public final class AutomaticUploadWorkerFactory extends AppWorkerFactory {

    private final AutomaticUploadWorkerCreator creator;

    AutomaticUploadWorkerFactory(AutomaticUploadWorkerCreator creator) {
        this.creator = creator;
    }

    /**
     * The factory is wrapped by Ap.f_2.a before it is returned.
     */
    public static i_2 provide(AutomaticUploadWorkerCreator creator) {
        return Ap.f_2.a(new AutomaticUploadWorkerFactory(creator));
    }

    @Override
    public AutomaticUploadWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.creator.createWorker(context, workerParameters);
    }
}
