/*
 * Makes a WebSocketFactory by passing an AppScope from the single stored provider to
 * SyncModule.Companion.createWebSocketFactory. No module object is held, and each get() repeats
 * the provider lookup and the call.
 */
package app.di4;

import app.scope.AppScope;
import app.websocket2.WebSocketFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory {
    private final Provider provider;

    public ProcessorFactory(Provider provider) {
        this.provider = provider;
    }

    public static ProcessorFactory create(Provider provider) {
        return new ProcessorFactory(provider);
    }

    public static WebSocketFactory provideInstance(AppScope appScope) {
        // A null from the module call becomes a NullPointerException before the cast.
        return (WebSocketFactory) Preconditions.checkNotNullFromProvides(SyncModule.Companion.createWebSocketFactory(appScope));
    }

    @Override
    public WebSocketFactory get() {
        return provideInstance((AppScope) this.provider.get());
    }
}
