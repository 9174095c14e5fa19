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
    private final Provider taskProvider;

    public StreamProviderFactory(Provider contextProvider, Provider taskProvider) {
        this.contextProvider = contextProvider;
        this.taskProvider = taskProvider;
    }

    public static StreamProviderFactory create(Provider contextProvider, Provider taskProvider) {
        return new StreamProviderFactory(contextProvider, taskProvider);
    }

    public static ProxyFileDescriptorOpener createFrom(Context context, ItemFactory task) {
        return new ProxyFileDescriptorOpener(context, task);
    }

    @Override
    public ProxyFileDescriptorOpener get() {
        // Both dependencies are fetched per call, so each get builds a separate opener.
        return createFrom((Context) contextProvider.get(), (ItemFactory) taskProvider.get());
    }
}
