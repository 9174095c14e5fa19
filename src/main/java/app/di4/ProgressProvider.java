package app.di4;

import apiclient.ApiClientWrapper;
import shares.ShareListSourceFactory;

/**
 * Factory for a ShareListSourceFactory built from an ApiClientWrapper.
 */
public final class ProgressProvider
    implements Ap.e_2 {

    private final UiModule appComponent;

    private final Qr.a_2 listProvider;

    public ProgressProvider(UiModule appComponent,
            Qr.a_2 listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ProgressProvider create(UiModule appComponent,
            Qr.a_2 listProvider) {
        return new ProgressProvider(appComponent, listProvider);
    }

    public static ShareListSourceFactory provideProgress(UiModule instance,
            ApiClientWrapper list) {
        // Uses createTokenLayer; sibling UiModule factories call other methods with the same
        // input.
        return Ap.h_2.d(instance.createTokenLayer(list));
    }

    @Override
    public ShareListSourceFactory get() {
        // listProvider is read on every call.
        return provideProgress(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
