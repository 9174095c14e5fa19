package app.upload.steps;

import app.upload.picker.UploadResultLogger;

/**
 * Provider that builds a JobFinishHandlerRouter from two supplied dependencies on each get call.
 */
public final class UploadStepProvider implements Ap.e_2 {
    private final Qr.a_2 sourceProvider;
    private final Qr.a_2 workerProvider;

    /**
     * The first argument feeds the AppDependencies, the second the UploadResultLogger; keep that
     * order.
     */
    public UploadStepProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.workerProvider = provider;
        this.sourceProvider = provider2;
    }

    public static UploadStepProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new UploadStepProvider(provider, provider2);
    }

    public static JobFinishHandlerRouter newInstance(AppDependencies appDependencies, UploadResultLogger uploadResultLogger) {
        return new JobFinishHandlerRouter(appDependencies, uploadResultLogger);
    }

    @Override
    public JobFinishHandlerRouter get() {
        // Each call asks both providers afresh, so no instance is cached here.
        return newInstance((AppDependencies) this.workerProvider.get(), (UploadResultLogger) this.sourceProvider.get());
    }
}
