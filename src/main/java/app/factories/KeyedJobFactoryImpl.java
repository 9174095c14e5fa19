/*
 * Adapts JobFactory to KeyedJobFactory, so forKey hands the id to JobFactory.build. The
 * constructor is package-private, so other packages go through create, which wraps one instance in
 * an InstanceFactory that returns it on every get().
 */
package app.factories;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class KeyedJobFactoryImpl implements KeyedJobFactory {
    private final JobFactory builder;

    KeyedJobFactoryImpl(JobFactory jobFactory) {
        this.builder = jobFactory;
    }

    public static Provider create(JobFactory jobFactory) {
        // The factory is wrapped by InstanceFactory.create into the Provider type.
        return InstanceFactory.create(new KeyedJobFactoryImpl(jobFactory));
    }

    @Override // app.factories.KeyedJobFactory
    public LocalDocumentRemoveJob forKey(String documentId) {
        return this.builder.build(documentId);
    }
}
