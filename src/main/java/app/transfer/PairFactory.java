package app.transfer;

import Ap.e_2;

/**
 * Builds a PairTask from providers of a StoreHandle and ToolIcons.
 */
public final class PairFactory implements e_2 {
    private final Qr.a_2 firstProvider;
    private final Qr.a_2 secondProvider;

    public PairFactory(Qr.a_2 provider, Qr.a_2 provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairFactory create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new PairFactory(provider, provider2);
    }

    public static PairTask newInstance(StoreHandle connectionState, ToolIcons state) {
        return new PairTask(connectionState, state);
    }

    @Override
    public PairTask get() {
        // Each get resolves both providers anew, so the result depends on their scoping.
        return newInstance((StoreHandle) firstProvider.get(), (ToolIcons) secondProvider.get());
    }
}
