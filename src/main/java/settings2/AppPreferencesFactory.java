/*
 * Dagger factory whose get() takes a Context from the stored provider and builds a new
 * AppPreferences over that context's default shared preferences.
 */
package settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class AppPreferencesFactory implements Factory {
    private final Provider contextProvider;

    public AppPreferencesFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(Provider contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }

    public static AppPreferences newInstance(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        // The raw provider's value is cast unchecked to Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
