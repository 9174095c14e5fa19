package app.factories;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds StartFilePickerWorkerJobs from a key, a Context and a KeyedFactory, which the job can use
 * to make upload jobs.
 */
public final class TaskFactory {
    private final Provider contextProvider;
    private final Provider helperProvider;

    public TaskFactory(Provider contextProvider, Provider helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    public static TaskFactory create(Provider contextProvider, Provider helperProvider) {
        return new TaskFactory(contextProvider, helperProvider);
    }

    public static StartFilePickerWorkerJob newInstance(String documentId, Context context, KeyedFactory keyedFactory) {
        return new StartFilePickerWorkerJob(documentId, context, keyedFactory);
    }

    public StartFilePickerWorkerJob build(String documentId) {
        // The second provider must supply a KeyedFactory, not a helper object.
        return newInstance(documentId, (Context) this.contextProvider.get(), (KeyedFactory) this.helperProvider.get());
    }
}
