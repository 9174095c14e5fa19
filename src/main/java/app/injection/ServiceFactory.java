package app.injection;

import Ap.e_2;

import app.filter4.Fetcher;
import app.files.ui.UriResolver;

/**
 * Builds a new OverwritePreparer on each get call from a UriResolver and a Fetcher.
 */
public final class ServiceFactory implements e_2 {
    private final Qr.a_2 gatewayProvider;

    private final Qr.a_2 clientProvider;

    public ServiceFactory(Qr.a_2 gatewayProvider, Qr.a_2 clientProvider) {
        this.gatewayProvider = gatewayProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceFactory create(Qr.a_2 gatewayProvider, Qr.a_2 clientProvider) {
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
