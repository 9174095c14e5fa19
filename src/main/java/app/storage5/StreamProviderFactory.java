/*
 * Dagger factory with two ways to get an opener. get resolves both providers anew on each call and
 * returns a new ProxyFileDescriptorOpener. createFrom builds one from a Context and ItemFactory
 * the caller already holds.
 */
package app.storage5;

import android.content.Context;

import app.factory7.ItemFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory building a ProxyFileDescriptorOpener from an injected Context and ItemFactory; both
 * casts fail if the providers return other types.
 */
public final class StreamProviderFactory implements Factory {
    private final Provider contextProvider;
    private final Provider callbackFactoryProvider;

    public StreamProviderFactory(Provider contextProvider, Provider callbackFactoryProvider) {
        this.contextProvider = contextProvider;
        this.callbackFactoryProvider = callbackFactoryProvider;
    }

    /**
     * Only stores the providers; neither is called until get.
     */
    public static StreamProviderFactory create(Provider contextProvider, Provider callbackFactoryProvider) {
        return new StreamProviderFactory(contextProvider, callbackFactoryProvider);
    }

    public static ProxyFileDescriptorOpener createFrom(Context context, ItemFactory callbackFactory) {
        return new ProxyFileDescriptorOpener(context, callbackFactory);
    }

    @Override
    public ProxyFileDescriptorOpener get() {
        // Context is resolved before ItemFactory. Two get calls always give two distinct openers,
        // which may still share the same Context and ItemFactory if the providers return shared
        // instances.
        return createFrom((Context) contextProvider.get(), (ItemFactory) callbackFactoryProvider.get());
    }
}
