package app.file.transfer;

import Ap.e_2;
import Qr.a_2;
import android.content.Context;
import app.api.ApiClientWrapper;
import settings.keys.PathProvider;

/**
 * Provider factory that builds a SpaceInfoRepository from three injected providers on each get.
 */
public final class ImportTaskProviderFactory implements e_2 {
    private final a_2 apiClientProvider;
    private final a_2 contextProvider;
    private final a_2 pathProvider;

    public ImportTaskProviderFactory(a_2 apiClientProvider,
                                     a_2 contextProvider,
                                     a_2 pathProvider) {
        this.apiClientProvider = apiClientProvider;
        this.contextProvider = contextProvider;
        this.pathProvider = pathProvider;
    }

    public static SpaceInfoRepository newInstance(ApiClientWrapper apiClient, Context context,
                                                  PathProvider pathProvider) {
        return new SpaceInfoRepository(apiClient, context, pathProvider);
    }

    public static ImportTaskProviderFactory create(a_2 apiClientProvider,
                                                   a_2 contextProvider,
                                                   a_2 pathProvider) {
        return new ImportTaskProviderFactory(apiClientProvider, contextProvider, pathProvider);
    }

    @Override
    public SpaceInfoRepository get() {
        return newInstance((ApiClientWrapper) apiClientProvider.get(), (Context) contextProvider.get(),
                (PathProvider) pathProvider.get());
    }
}
