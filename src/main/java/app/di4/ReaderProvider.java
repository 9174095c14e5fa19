package app.di4;

import apiclient.ApiClientWrapper;
import shares.ShareLinkSourceFactory;

/**
 * Factory for a ShareLinkSourceFactory built from an ApiClientWrapper.
 */
public final class ReaderProvider
    implements Ap.e_2 {

    private final UiModule appComponent;

    private final Qr.a_2 listProvider;

    public ReaderProvider(UiModule appComponent,
            Qr.a_2 listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ReaderProvider create(UiModule appComponent,
            Qr.a_2 listProvider) {
        return new ReaderProvider(appComponent, listProvider);
    }

    public static ShareLinkSourceFactory provideReader(UiModule instance,
            ApiClientWrapper list) {
        // Uses createSessionLayer; the other UiModule factories with the same input call different
        // methods.
        return Ap.h_2.d(instance.createSessionLayer(list));
    }

    @Override
    public ShareLinkSourceFactory get() {
        // listProvider is read again on every call.
        return provideReader(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
