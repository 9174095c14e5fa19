/*
 * Adapts SessionFactory to KeyedFactory, so forKey hands the id to SessionFactory.build. The
 * constructor is package-private, so other packages go through create, which wraps one instance in
 * an InstanceFactory that returns it on every get().
 */
package app.factories;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class KeyedFactoryImpl implements KeyedFactory {
    private final SessionFactory builder;

    KeyedFactoryImpl(SessionFactory sessionFactory) {
        this.builder = sessionFactory;
    }

    public static Provider create(SessionFactory sessionFactory) {
        // The factory is wrapped by InstanceFactory.create into the Provider type.
        return InstanceFactory.create(new KeyedFactoryImpl(sessionFactory));
    }

    @Override // app.factories.KeyedFactory
    public FileUploadJob forKey(String documentId) {
        return this.builder.build(documentId);
    }
}
