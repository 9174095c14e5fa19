/*
 * Dagger factory that builds a ChunkReaderFactory from an API client wrapper, a file key resolver
 * and an extended listener. The three providers are held unresolved, and each get call pulls one
 * value from each and passes them to the static create. Any scoping is therefore left to the
 * providers. The static of and create methods let generated code build either the factory or its
 * product directly.
 */
package crypto.chunkio;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import ui.callbacks.ExtendedListener;
import app.provider.FileKeyResolver;

public final class StreamProvider
implements Factory {
    /**
     * These are raw Provider types, so a provider of the wrong type only fails, with
     * ClassCastException, when get runs.
     */
    private final Provider apiClientWrapperProvider;
    private final Provider fileKeyResolverProvider;
    private final Provider extendedListenerProvider;

    public StreamProvider(Provider apiClientWrapperProvider, Provider fileKeyResolverProvider, Provider extendedListenerProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.fileKeyResolverProvider = fileKeyResolverProvider;
        this.extendedListenerProvider = extendedListenerProvider;
    }

    public static StreamProvider of(Provider apiClientWrapperProvider, Provider fileKeyResolverProvider, Provider extendedListenerProvider) {
        return new StreamProvider(apiClientWrapperProvider, fileKeyResolverProvider, extendedListenerProvider);
    }

    public static ChunkReaderFactory create(ApiClientWrapper apiClientWrapper, FileKeyResolver fileKeyResolver, ExtendedListener extendedListener) {
        return new ChunkReaderFactory(apiClientWrapper, fileKeyResolver, extendedListener);
    }

    @Override
    public ChunkReaderFactory get() {
        // Arguments follow the constructor order of ChunkReaderFactory, so swapping two providers
        // would fail at the casts.
        return StreamProvider.create((ApiClientWrapper)this.apiClientWrapperProvider.get(), (FileKeyResolver)this.fileKeyResolverProvider.get(), (ExtendedListener)this.extendedListenerProvider.get());
    }
}
