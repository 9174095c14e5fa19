package app.di4;

import app.scope.AppScope;
import app.websocket2.WebSocketFactory;

/**
 * Supplies the websocket factory scoped to the app scope.
 */
public final class ProcessorFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public ProcessorFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static ProcessorFactory create(Qr.a_2 provider) {
        return new ProcessorFactory(provider);
    }

    /**
     * Delegates to the companion method; no module instance is held.
     */
    public static WebSocketFactory provideInstance(AppScope appScope) {
        return (WebSocketFactory) Ap.h_2.d(SyncModule.Companion.createWebSocketFactory(appScope));
    }

    @Override
    public WebSocketFactory get() {
        return provideInstance((AppScope) this.provider.get());
    }
}
