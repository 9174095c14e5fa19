package app.scan2;

import android.content.Context;

/**
 * Creates a new LanguageCountries from the resolved Context on each get call.
 */
public final class NetworkClientFactory implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    public NetworkClientFactory(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkClientFactory create(Qr.a_2 contextProvider) {
        return new NetworkClientFactory(contextProvider);
    }

    public static LanguageCountries newInstance(Context context) {
        return new LanguageCountries(context);
    }

    @Override
    public LanguageCountries get() {
        // Unchecked cast; a provider that does not supply a Context fails here.
        return newInstance((Context) contextProvider.get());
    }
}
