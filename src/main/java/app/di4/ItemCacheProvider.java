/*
 * Yields a ShareSessionFactory from UiModule.createAuthLayer applied to an ApiClientWrapper. The
 * UiModule is one fixed instance, and the wrapper is fetched from listProvider each time get()
 * runs. provideItemCache rejects a null result with NullPointerException, so a missing value fails
 * at injection time.
 */
package app.di4;

import app.share6.ShareSessionFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemCacheProvider
    implements Factory {

    private final UiModule appComponent;

    private final Provider listProvider;

    public ItemCacheProvider(UiModule appComponent,
            Provider listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ItemCacheProvider create(UiModule appComponent,
            Provider listProvider) {
        return new ItemCacheProvider(appComponent, listProvider);
    }

    public static ShareSessionFactory provideItemCache(UiModule instance,
            ApiClientWrapper list) {
        return Preconditions.checkNotNullFromProvides(instance.createAuthLayer(list));
    }

    @Override
    public ShareSessionFactory get() {
        return provideItemCache(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
