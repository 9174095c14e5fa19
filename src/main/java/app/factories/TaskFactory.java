package app.factories;

import android.content.Context;

/**
 * Builds StartFilePickerWorkerJobs from a key, a Context and a KeyedFactory, which the job can use
 * to make upload jobs.
 */
public final class TaskFactory {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 helperProvider;

    public TaskFactory(Qr.a_2 contextProvider, Qr.a_2 helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    public static TaskFactory create(Qr.a_2 contextProvider, Qr.a_2 helperProvider) {
        return new TaskFactory(contextProvider, helperProvider);
    }

    public static StartFilePickerWorkerJob newInstance(String str, Context context, KeyedFactory keyedFactory) {
        return new StartFilePickerWorkerJob(str, context, keyedFactory);
    }

    public StartFilePickerWorkerJob build(String str) {
        // The second provider must supply a KeyedFactory, not a helper object.
        return newInstance(str, (Context) this.contextProvider.get(), (KeyedFactory) this.helperProvider.get());
    }
}
