package app.di4;

import app.share6.ShareRepositoryFactory;
import apiclient.ApiClientWrapper;

/**
 * Factory for a ShareRepositoryFactory built from an ApiClientWrapper.
 */
public final class ImageProvider
    implements Ap.e_2 {

    private final UiModule appComponent;

    private final Qr.a_2 listProvider;

    public ImageProvider(UiModule appComponent,
            Qr.a_2 listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ImageProvider create(UiModule appComponent,
            Qr.a_2 listProvider) {
        return new ImageProvider(appComponent, listProvider);
    }

    public static ShareRepositoryFactory provideImage(UiModule instance,
            ApiClientWrapper list) {
        // Uses createStorageLayer; sibling UiModule factories with the same input call other
        // methods.
        return Ap.h_2.d(instance.createStorageLayer(list));
    }

    @Override
    public ShareRepositoryFactory get() {
        // listProvider is read on every call.
        return provideImage(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
