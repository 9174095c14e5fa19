package app.upload.steps;

import app.upload.picker.UploadResultLogger;

/**
 * Provider that builds a JobFinishHandlerRouter from two supplied dependencies on each get call.
 */
public final class UploadStepProvider implements dagger.internal.Factory {
    private final javax.inject.Provider sourceProvider;
    private final javax.inject.Provider workerProvider;

    /**
     * The first argument feeds the CameraUploadStatusHandler, the second the UploadResultLogger; keep that
     * order.
     */
    public UploadStepProvider(javax.inject.Provider workerProvider, javax.inject.Provider sourceProvider) {
        this.workerProvider = workerProvider;
        this.sourceProvider = sourceProvider;
    }

    public static UploadStepProvider create(javax.inject.Provider workerProvider, javax.inject.Provider sourceProvider) {
        return new UploadStepProvider(workerProvider, sourceProvider);
    }

    public static JobFinishHandlerRouter newInstance(CameraUploadStatusHandler cameraUploadStatusHandler, UploadResultLogger uploadResultLogger) {
        return new JobFinishHandlerRouter(cameraUploadStatusHandler, uploadResultLogger);
    }

    @Override
    public JobFinishHandlerRouter get() {
        // Each call asks both providers afresh, so no instance is cached here.
        return newInstance((CameraUploadStatusHandler) this.workerProvider.get(), (UploadResultLogger) this.sourceProvider.get());
    }
}
