package app.factories;

import Ap.i_2;

/**
 * Passes each key to TaskFactory, so every call returns a new job.
 */
public final class KeyedTaskFactoryImpl implements KeyedTaskFactory {
    private final TaskFactory builder;

    KeyedTaskFactoryImpl(TaskFactory taskFactory) {
        this.builder = taskFactory;
    }

    public static i_2 create(TaskFactory taskFactory) {
        // The factory is wrapped by Ap.f_2.a into the i_2 type.
        return Ap.f_2.a(new KeyedTaskFactoryImpl(taskFactory));
    }

    @Override // app.factories.KeyedTaskFactory
    public StartFilePickerWorkerJob forKey(String str) {
        return this.builder.build(str);
    }
}
