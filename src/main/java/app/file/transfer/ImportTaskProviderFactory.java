/*
 * Dagger factory that builds a SpaceInfoRepository from an ApiClientWrapper, a Context and
 * KeyNames taken from three providers.
 */
package app.file.transfer;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import settings.keys.KeyNames;

public final class ImportTaskProviderFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider contextProvider;
    private final Provider pathProvider;

    public ImportTaskProviderFactory(Provider apiClientProvider,
                                     Provider contextProvider,
                                     Provider pathProvider) {
        this.apiClientProvider = apiClientProvider;
        this.contextProvider = contextProvider;
        this.pathProvider = pathProvider;
    }

    public static SpaceInfoRepository newInstance(ApiClientWrapper apiClient, Context context,
                                                  KeyNames pathProvider) {
        return new SpaceInfoRepository(apiClient, context, pathProvider);
    }

    /**
     * Only stores the providers and calls none of them, so nothing is resolved until get is
     * called.
     */
    public static ImportTaskProviderFactory create(Provider apiClientProvider,
                                                   Provider contextProvider,
                                                   Provider pathProvider) {
        return new ImportTaskProviderFactory(apiClientProvider, contextProvider, pathProvider);
    }

    /**
     * Each call pulls fresh values from all three providers and builds a new SpaceInfoRepository.
     * A provider yielding another type fails the cast with ClassCastException.
     */
    @Override
    public SpaceInfoRepository get() {
        return newInstance((ApiClientWrapper) apiClientProvider.get(), (Context) contextProvider.get(),
                (KeyNames) pathProvider.get());
    }
}
