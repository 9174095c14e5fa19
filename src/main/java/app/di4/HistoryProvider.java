package app.di4;

import app.list.model.ListModelFactory;
import apiclient.ApiClientWrapper;

/**
 * Factory for a ListModelFactory built from an ApiClientWrapper via NetworkModule3.
 */
public final class HistoryProvider
    implements Ap.e_2 {

    private final NetworkModule3 profileComponent;

    private final Qr.a_2 provider;

    public HistoryProvider(NetworkModule3 profileComponent,
            Qr.a_2 provider) {
        this.profileComponent = profileComponent;
        this.provider = provider;
    }

    public static HistoryProvider create(NetworkModule3 profileComponent,
            Qr.a_2 provider) {
        return new HistoryProvider(profileComponent, provider);
    }

    public static ListModelFactory provideHistory(NetworkModule3 instance,
            ApiClientWrapper api) {
        // The result is passed through Ap.h_2.d before it is returned.
        return Ap.h_2.d(instance.createHeClient(api));
    }

    @Override
    public ListModelFactory get() {
        // provider is read on every call, and a wrong type fails at the cast.
        return provideHistory(profileComponent, (ApiClientWrapper) provider.get());
    }
}
