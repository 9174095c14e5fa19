/*
 * Dagger factory that builds a DefaultRequestFactory from an ApiClientWrapper and a
 * ServiceLocator, taken from two raw Providers.
 */
package app.filetransfer;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.remote.api.ServiceLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFactoryProvider implements Factory {
    private final Provider firstDependency;
    private final Provider secondDependency;

    public RequestFactoryProvider(Provider firstDependency, Provider secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static RequestFactoryProvider create(Provider firstDependency, Provider secondDependency) {
        return new RequestFactoryProvider(firstDependency, secondDependency);
    }

    /**
     * Builds the factory directly from already-resolved dependencies, without going through
     * providers.
     */
    public static DefaultRequestFactory newInstance(ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator) {
        return new DefaultRequestFactory(apiClientWrapper, serviceLocator);
    }

    @Override
    public DefaultRequestFactory get() {
        // The providers are untyped. The first must yield an ApiClientWrapper and the second a
        // ServiceLocator, or these casts throw ClassCastException. A new DefaultRequestFactory is
        // built on every call.
        return newInstance((ApiClientWrapper) this.firstDependency.get(), (ServiceLocator) this.secondDependency.get());
    }
}
