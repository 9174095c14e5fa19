/*
 * Dagger factory typed to FileProvider2; it creates a new one from the Context provider on every
 * get, or from a given Context through newInstance.
 */
package app.scan2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<FileProvider2> {
    private final Provider contextProvider;

    public PreferenceStoreFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferenceStoreFactory create(Provider contextProvider) {
        return new PreferenceStoreFactory(contextProvider);
    }

    public static FileProvider2 newInstance(Context context) {
        return new FileProvider2(context);
    }

    @Override
    public FileProvider2 get() {
        // The raw provider result is cast to Context before construction.
        return newInstance((Context) contextProvider.get());
    }
}
