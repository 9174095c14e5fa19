package app.upload.picker;

import Tr.s_2;

import app.log.Log2;

import com.belnonex.evmelix.loading.camera_upload.worker.WorkerKind;

import app.upload.steps.UploadStep;

import kotlin.coroutines.Continuation;

/**
 * Final upload step that logs the worker outcome and completes without producing a value.
 */
public final class UploadResultLogger implements UploadStep {
    @Override
    public Object execute(final WorkerKind workerKind, final Continuation continuation) {
        Log2.verbose("FilePicker", "Upload job finished with result " + workerKind);
        // s_2.a is returned as the completion result of this suspend-style step.
        return s_2.a;
    }
}
