/*
 * Factory that creates a new PendingIntentFactory on each get from the Context its provider
 * supplies. The value is cast, so a provider of another type throws ClassCastException.
 */
package app.widget;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

public final class PendingIntentFactoryProvider implements Factory {

    private final Provider contextProvider;

    public PendingIntentFactoryProvider(Provider provider) {
        this.contextProvider = provider;
    }

    public static PendingIntentFactoryProvider create(Provider provider) {
        return new PendingIntentFactoryProvider(provider);
    }

    public static PendingIntentFactory createFactory(Context context) {
        return new PendingIntentFactory(context);
    }

    @Override
    public PendingIntentFactory get() {
        return createFactory((Context) this.contextProvider.get());
    }
}
