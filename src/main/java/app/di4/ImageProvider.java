/*
 * Builds a ShareRepositoryFactory by handing an ApiClientWrapper to UiModule.createStorageLayer.
 * It has the same shape as ItemCacheProvider, ProgressProvider and ReaderProvider, which call
 * createAuthLayer, createTokenLayer and createSessionLayer on a UiModule with an ApiClientWrapper.
 * Only the module method and the result type differ among them.
 */
package app.di4;

import app.share6.ShareRepositoryFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageProvider
    implements Factory {

    private final UiModule appComponent;

    private final Provider listProvider;

    public ImageProvider(UiModule appComponent,
            Provider listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ImageProvider create(UiModule appComponent,
            Provider listProvider) {
        return new ImageProvider(appComponent, listProvider);
    }

    public static ShareRepositoryFactory provideImage(UiModule instance,
            ApiClientWrapper list) {
        return Preconditions.checkNotNullFromProvides(instance.createStorageLayer(list));
    }

    @Override
    public ShareRepositoryFactory get() {
        return provideImage(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
