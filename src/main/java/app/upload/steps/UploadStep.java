/*
 * One upload step run for a worker kind, resuming through a Kotlin Continuation.
 */
package app.upload.steps;

import com.belnonex.evmelix.loading.camera_upload.worker.WorkerKind;

public interface UploadStep {
    Object execute(WorkerKind workerKind, kotlin.coroutines.Continuation continuation);
}
