/*
 * Dagger factory for OverwritePreparer. On each get it takes a UriResolver and a Fetcher from
 * their Providers and passes them in that order to newInstance, which only calls the constructor.
 * Callers that already hold both objects can call newInstance without any providers.
 */
package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.filter4.Fetcher;
import app.files.ui.UriResolver;

public final class ServiceFactory implements Factory {
    private final Provider uriResolverProvider;

    private final Provider fetcherProvider;

    public ServiceFactory(Provider uriResolverProvider, Provider fetcherProvider) {
        this.uriResolverProvider = uriResolverProvider;
        this.fetcherProvider = fetcherProvider;
    }

    public static ServiceFactory create(Provider uriResolverProvider, Provider fetcherProvider) {
        return new ServiceFactory(uriResolverProvider, fetcherProvider);
    }

    public static OverwritePreparer newInstance(UriResolver uriResolver, Fetcher fetcher) {
        return new OverwritePreparer(uriResolver, fetcher);
    }

    @Override
    public OverwritePreparer get() {
        return ServiceFactory.newInstance(((UriResolver)this.uriResolverProvider.get()), ((Fetcher)this.fetcherProvider.get()));
    }
}
