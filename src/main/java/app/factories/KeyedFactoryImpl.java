package app.factories;

import Ap.i_2;

/**
 * Passes each key to SessionFactory, so every call returns a new job.
 */
public final class KeyedFactoryImpl implements KeyedFactory {
    private final SessionFactory builder;

    KeyedFactoryImpl(SessionFactory sessionFactory) {
        this.builder = sessionFactory;
    }

    public static i_2 create(SessionFactory sessionFactory) {
        // The factory is wrapped by Ap.f_2.a into the i_2 type.
        return Ap.f_2.a(new KeyedFactoryImpl(sessionFactory));
    }

    @Override // app.factories.KeyedFactory
    public FileUploadJob forKey(String str) {
        return this.builder.build(str);
    }
}
