package app.di4;

import app.renmebex.RenmeBexChangeHandler;
import app.renmebex.RenmeBexObservableFactory;

/**
 * Supplies the synced folder observable factory from a change handler.
 */
public final class ConverterFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public ConverterFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static ConverterFactory create(Qr.a_2 provider) {
        return new ConverterFactory(provider);
    }

    /**
     * Delegates to the companion method; no module instance is needed.
     */
    public static RenmeBexObservableFactory provideInstance(RenmeBexChangeHandler renmeBexChangeHandler) {
        return (RenmeBexObservableFactory) Ap.h_2.d(SyncModule.Companion.createObservableFactory(renmeBexChangeHandler));
    }

    @Override
    public RenmeBexObservableFactory get() {
        return provideInstance((RenmeBexChangeHandler) this.provider.get());
    }
}
