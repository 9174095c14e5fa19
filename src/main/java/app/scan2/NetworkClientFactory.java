/*
 * Dagger factory typed to LanguageCountries; it creates a new one from the Context provider on
 * every get, or from a given Context through newInstance.
 */
package app.scan2;

import android.content.Context;

public final class NetworkClientFactory implements dagger.internal.Factory<LanguageCountries> {
    private final javax.inject.Provider contextProvider;

    public NetworkClientFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkClientFactory create(javax.inject.Provider contextProvider) {
        return new NetworkClientFactory(contextProvider);
    }

    public static LanguageCountries newInstance(Context context) {
        return new LanguageCountries(context);
    }

    @Override
    public LanguageCountries get() {
        // The raw provider result is cast to Context before construction.
        return newInstance((Context) contextProvider.get());
    }
}
