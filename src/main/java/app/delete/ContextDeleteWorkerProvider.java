package app.delete;

import Ap.e_2;

import android.content.Context;

/**
 * Provider that builds a DeleteJobScheduler from the Context supplied by the injected provider.
 */
public final class ContextDeleteWorkerProvider implements e_2 {
    private final Qr.a_2 contextProvider;

    public ContextDeleteWorkerProvider(Qr.a_2 provider) {
        this.contextProvider = provider;
    }

    public static ContextDeleteWorkerProvider create(Qr.a_2 provider) {
        return new ContextDeleteWorkerProvider(provider);
    }

    /**
     * Static form so the scheduler can also be built without a provider instance.
     */
    public static DeleteJobScheduler provideDeleteWorker(Context context) {
        return new DeleteJobScheduler(context);
    }

    @Override
    public DeleteJobScheduler get() {
        return provideDeleteWorker((Context) this.contextProvider.get());
    }
}
