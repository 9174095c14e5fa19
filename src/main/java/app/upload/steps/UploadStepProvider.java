/*
 * Dagger factory that builds a JobFinishHandlerRouter from two providers: one yields a
 * CameraUploadStatusHandler, the other an UploadResultLogger. The providers are stored at
 * construction and read only in get(), so every get() call resolves both again and returns a new
 * router. The providers are raw, so get() casts each value, and a wrongly bound provider fails
 * there with ClassCastException.
 */
package app.upload.steps;

import app.upload.picker.UploadResultLogger;

public final class UploadStepProvider implements dagger.internal.Factory {
    private final javax.inject.Provider filePickerJobFinishHandlerProviderProvider;
    private final javax.inject.Provider cameraUploadJobFinishHandlerProvider;

    /**
     * The first argument feeds the CameraUploadStatusHandler, the second the UploadResultLogger; keep that
     * order.
     */
    public UploadStepProvider(javax.inject.Provider cameraUploadJobFinishHandlerProvider, javax.inject.Provider filePickerJobFinishHandlerProviderProvider) {
        this.cameraUploadJobFinishHandlerProvider = cameraUploadJobFinishHandlerProvider;
        this.filePickerJobFinishHandlerProviderProvider = filePickerJobFinishHandlerProviderProvider;
    }

    /**
     * Forwards both providers unchanged, in the same order as the constructor.
     */
    public static UploadStepProvider create(javax.inject.Provider cameraUploadJobFinishHandlerProvider, javax.inject.Provider filePickerJobFinishHandlerProviderProvider) {
        return new UploadStepProvider(cameraUploadJobFinishHandlerProvider, filePickerJobFinishHandlerProviderProvider);
    }

    /**
     * Builds the router directly from resolved handlers, bypassing the providers.
     */
    public static JobFinishHandlerRouter newInstance(CameraUploadStatusHandler cameraUploadStatusHandler, UploadResultLogger uploadResultLogger) {
        return new JobFinishHandlerRouter(cameraUploadStatusHandler, uploadResultLogger);
    }

    @Override
    public JobFinishHandlerRouter get() {
        // The field named for the camera upload handler is cast to CameraUploadStatusHandler and
        // the other to UploadResultLogger, matching newInstance's parameter order.
        return newInstance((CameraUploadStatusHandler) this.cameraUploadJobFinishHandlerProvider.get(), (UploadResultLogger) this.filePickerJobFinishHandlerProviderProvider.get());
    }
}
