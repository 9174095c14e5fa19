package app.download;

import app.ids.IdGenerator;
import inject.factory.Provider;

/**
 * Provider that builds a new UploadJobIdProvider on each get call, from a freshly obtained
 * IdGenerator.
 */
public final class FactoryProvider implements Provider {
    private final inject.Provider provider;

    public FactoryProvider(inject.Provider provider) {
        this.provider = provider;
    }

    public static FactoryProvider create(inject.Provider provider) {
        return new FactoryProvider(provider);
    }

    public static UploadJobIdProvider createInstance(IdGenerator generator) {
        return new UploadJobIdProvider(generator);
    }

    @Override
    public UploadJobIdProvider get() {
        // The cast assumes the wrapped provider yields an IdGenerator.
        return createInstance((IdGenerator)this.provider.get());
    }
}
