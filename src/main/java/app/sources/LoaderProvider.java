/*
 * Dagger factory that builds a new ShareLinkCreator on every get() call from the ApiClientWrapper
 * its single provider returns. createInstance does the same with an ApiClientWrapper already at
 * hand.
 */
package app.sources;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;

public final class LoaderProvider implements Factory {
    private final javax.inject.Provider provider;

    public LoaderProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static LoaderProvider create(javax.inject.Provider provider) {
        return new LoaderProvider(provider);
    }

    public static ShareLinkCreator createInstance(ApiClientWrapper apiClientWrapper) {
        return new ShareLinkCreator(apiClientWrapper);
    }

    @Override
    public ShareLinkCreator get() {
        return createInstance((ApiClientWrapper) provider.get());
    }
}
