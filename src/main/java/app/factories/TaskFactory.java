/*
 * Builds StartFilePickerWorkerJob instances for a document id, pairing it with a Context and a
 * KeyedFactory that are resolved from providers on each build call. KeyedTaskFactoryImpl calls
 * build through KeyedTaskFactory.
 */
package app.factories;

import android.content.Context;
import javax.inject.Provider;

public final class TaskFactory {
    private final Provider contextProvider;
    private final Provider addFilePickerJobFactoryProvider;

    public TaskFactory(Provider contextProvider, Provider addFilePickerJobFactoryProvider) {
        this.contextProvider = contextProvider;
        this.addFilePickerJobFactoryProvider = addFilePickerJobFactoryProvider;
    }

    public static TaskFactory create(Provider contextProvider, Provider addFilePickerJobFactoryProvider) {
        return new TaskFactory(contextProvider, addFilePickerJobFactoryProvider);
    }

    public static StartFilePickerWorkerJob newInstance(String documentId, Context context, KeyedFactory keyedFactory) {
        return new StartFilePickerWorkerJob(documentId, context, keyedFactory);
    }

    public StartFilePickerWorkerJob build(String documentId) {
        // KeyedFactory is the interface that KeyedFactoryImpl implements, and that class's forKey
        // delegates to SessionFactory.build.
        return newInstance(documentId, (Context) this.contextProvider.get(), (KeyedFactory) this.addFilePickerJobFactoryProvider.get());
    }
}
