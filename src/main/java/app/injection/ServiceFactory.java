package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.filter4.Fetcher;
import app.files.ui.UriResolver;

/**
 * Builds a new OverwritePreparer on each get call from a UriResolver and a Fetcher.
 */
public final class ServiceFactory implements Factory {
    private final Provider gatewayProvider;

    private final Provider clientProvider;

    public ServiceFactory(Provider gatewayProvider, Provider clientProvider) {
        this.gatewayProvider = gatewayProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(Provider gatewayProvider, Provider clientProvider) {
        return new ServiceFactory(gatewayProvider, clientProvider);
    }

    public static OverwritePreparer newInstance(UriResolver uriResolver, Fetcher fetcher) {
        return new OverwritePreparer(uriResolver, fetcher);
    }

    @Override
    public OverwritePreparer get() {
        return ServiceFactory.newInstance(((UriResolver)this.gatewayProvider.get()), ((Fetcher)this.clientProvider.get()));
    }
}
