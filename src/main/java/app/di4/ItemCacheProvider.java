package app.di4;

import app.share6.ShareSessionFactory;
import apiclient.ApiClientWrapper;

/**
 * Factory for a ShareSessionFactory built from an ApiClientWrapper.
 */
public final class ItemCacheProvider
    implements Ap.e_2 {

    private final UiModule appComponent;

    private final Qr.a_2 listProvider;

    public ItemCacheProvider(UiModule appComponent,
            Qr.a_2 listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ItemCacheProvider create(UiModule appComponent,
            Qr.a_2 listProvider) {
        return new ItemCacheProvider(appComponent, listProvider);
    }

    public static ShareSessionFactory provideItemCache(UiModule instance,
            ApiClientWrapper list) {
        // Uses createAuthLayer; the other UiModule factories here use sibling methods with the
        // same input type.
        return Ap.h_2.d(instance.createAuthLayer(list));
    }

    @Override
    public ShareSessionFactory get() {
        // listProvider is read again on every call.
        return provideItemCache(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
