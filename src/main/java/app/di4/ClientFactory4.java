/*
 * Produces a ServiceClient from AppModule.bindSearchRouter, feeding it the ClientConfig the stored
 * provider yields at each get(). A null result throws NullPointerException.
 */
package app.di4;

import client.ClientConfig;
import client.ServiceClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory4 implements Factory {
    private final AppModule module;

    /**
     * Raw provider; its value is cast to ClientConfig in get(), so a wrong binding surfaces as
     * ClassCastException on first use.
     */
    private final Provider provider;

    public ClientFactory4(AppModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientFactory4 create(AppModule module, Provider provider) {
        return new ClientFactory4(module, provider);
    }

    public static ServiceClient provideClient(AppModule instance,
                                                ClientConfig config) {
        return (ServiceClient) Preconditions.checkNotNull(instance.bindSearchRouter(config));
    }

    @Override
    public ServiceClient get() {
        return provideClient(module, (ClientConfig) provider.get());
    }
}
