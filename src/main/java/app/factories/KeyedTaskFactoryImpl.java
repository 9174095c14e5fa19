/*
 * Adapts TaskFactory to KeyedTaskFactory, so forKey hands the id to TaskFactory.build. The
 * constructor is package-private, so other packages go through create, which wraps one instance in
 * an InstanceFactory that returns it on every get().
 */
package app.factories;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class KeyedTaskFactoryImpl implements KeyedTaskFactory {
    private final TaskFactory builder;

    KeyedTaskFactoryImpl(TaskFactory taskFactory) {
        this.builder = taskFactory;
    }

    public static Provider create(TaskFactory taskFactory) {
        // The factory is wrapped by InstanceFactory.create into the Provider type.
        return InstanceFactory.create(new KeyedTaskFactoryImpl(taskFactory));
    }

    @Override // app.factories.KeyedTaskFactory
    public StartFilePickerWorkerJob forKey(String documentId) {
        return this.builder.build(documentId);
    }
}
