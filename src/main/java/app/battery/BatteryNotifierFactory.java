package app.battery;

import android.content.Context;

import Ap.e_2;

/**
 * Despite the class name, this builds MemoryStateInfo from a Context.
 */
public final class BatteryNotifierFactory implements e_2 {
    private final Qr.a_2 contextProvider;

    public BatteryNotifierFactory(Qr.a_2 provider) {
        this.contextProvider = provider;
    }

    public static BatteryNotifierFactory of(Qr.a_2 provider) {
        return new BatteryNotifierFactory(provider);
    }

    public static MemoryStateInfo create(Context context) {
        return new MemoryStateInfo(context);
    }

    @Override
    public MemoryStateInfo get() {
        // A new MemoryStateInfo is created on every get.
        return create((Context) contextProvider.get());
    }
}
