/*
 * A provider that builds a new UploadJobIdProvider on each get call, taking its IdGenerator from
 * the wrapped provider.
 */
package app.download;

import ids.IdGenerator;
import javax.inject.Provider;

public final class FactoryProvider implements Provider {
    private final javax.inject.Provider provider;

    public FactoryProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static FactoryProvider create(javax.inject.Provider provider) {
        return new FactoryProvider(provider);
    }

    public static UploadJobIdProvider createInstance(IdGenerator generator) {
        return new UploadJobIdProvider(generator);
    }

    @Override
    public UploadJobIdProvider get() {
        // The cast throws ClassCastException if the wrapped provider returns anything other than
        // an IdGenerator.
        return createInstance((IdGenerator)this.provider.get());
    }
}
