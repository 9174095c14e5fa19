package app.sources;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.inject.Provider;

/**
 * Creates a new ShareLinkCreator on every get call, built around the current ApiClientWrapper.
 */
public final class LoaderProvider implements Provider {
    private final app.core.Provider provider;

    public LoaderProvider(app.core.Provider provider) {
        this.provider = provider;
    }

    public static LoaderProvider create(app.core.Provider provider) {
        return new LoaderProvider(provider);
    }

    public static ShareLinkCreator createInstance(ApiClientWrapper apiClientWrapper) {
        return new ShareLinkCreator(apiClientWrapper);
    }

    @Override
    public ShareLinkCreator get() {
        // The wrapped provider must supply an ApiClientWrapper, or the cast throws.
        return createInstance((ApiClientWrapper) provider.get());
    }
}
