/*
 * Dagger factory that builds a MemoryStateInfo around the Context from its single provider,
 * casting the raw provider result to Context and constructing a fresh instance on each get().
 */
package app.battery;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class BatteryNotifierFactory implements Factory {
    private final Provider contextProvider;

    public BatteryNotifierFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static BatteryNotifierFactory of(Provider provider) {
        return new BatteryNotifierFactory(provider);
    }

    public static MemoryStateInfo create(Context context) {
        return new MemoryStateInfo(context);
    }

    @Override
    public MemoryStateInfo get() {
        return create((Context) contextProvider.get());
    }
}
