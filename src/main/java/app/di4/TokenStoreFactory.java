/*
 * Makes a Listener by handing a ListenerHolder, read from the single stored provider, to the
 * static AppModule2.createDownloadConfig. Each get() repeats the lookup and the call, and nothing
 * is cached here.
 */
package app.di4;

import app.notification.progress.Listener;
import app.notification.progress.ListenerHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TokenStoreFactory implements Factory {
    private final Provider provider;

    public TokenStoreFactory(Provider provider) {
        this.provider = provider;
    }

    public static TokenStoreFactory create(Provider provider) {
        return new TokenStoreFactory(provider);
    }

    public static Listener provideInstance(ListenerHolder listenerHolder) {
        return (Listener) Preconditions.checkNotNullFromProvides(AppModule2.createDownloadConfig(listenerHolder));
    }

    @Override
    public Listener get() {
        // The provider must yield a ListenerHolder; any other type fails at this cast.
        return provideInstance((ListenerHolder) this.provider.get());
    }
}
