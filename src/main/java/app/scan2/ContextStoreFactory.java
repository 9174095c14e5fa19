/*
 * Dagger factory typed to DateNameFormatter; it creates a new one from the Context provider on
 * every get, or from a given Context through newInstance.
 */
package app.scan2;

import android.content.Context;

public final class ContextStoreFactory implements dagger.internal.Factory<DateNameFormatter> {
    private final javax.inject.Provider contextProvider;

    public ContextStoreFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(javax.inject.Provider contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static DateNameFormatter newInstance(Context context) {
        return new DateNameFormatter(context);
    }

    @Override
    public DateNameFormatter get() {
        // The raw provider result is cast to Context before construction.
        return newInstance((Context) contextProvider.get());
    }
}
