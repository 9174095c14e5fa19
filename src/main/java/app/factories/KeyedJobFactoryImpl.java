package app.factories;

import Ap.i_2;

/**
 * Passes each key to JobFactory, so every call returns a new job.
 */
public final class KeyedJobFactoryImpl implements KeyedJobFactory {
    private final JobFactory builder;

    KeyedJobFactoryImpl(JobFactory jobFactory) {
        this.builder = jobFactory;
    }

    public static i_2 create(JobFactory jobFactory) {
        // The factory is wrapped by Ap.f_2.a into the i_2 type.
        return Ap.f_2.a(new KeyedJobFactoryImpl(jobFactory));
    }

    @Override // app.factories.KeyedJobFactory
    public LocalDocumentRemoveJob forKey(String str) {
        return this.builder.build(str);
    }
}
