/*
 * Builds ServiceClient instances for dependency injection: get pulls a Context and a
 * NotificationHost from the stored providers and passes them to the static create, which callers
 * that already hold both values can use directly.
 */
package app.factory5;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.notify.manager.NotificationHost;

public final class ContextServiceFactory implements Factory {

    private final Provider contextProvider;

    private final Provider notificationManagerProvider;

    public ContextServiceFactory(Provider contextProvider, Provider notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static ContextServiceFactory of(Provider contextProvider, Provider notificationManagerProvider) {
        return new ContextServiceFactory(contextProvider, notificationManagerProvider);
    }

    public static ServiceClient create(Context context, NotificationHost notificationManager) {
        return new ServiceClient(context, notificationManager);
    }

    @Override
    public ServiceClient get() {
        // Each call asks both providers again and returns a new client, and a provider of the
        // wrong type fails at these casts.
        return create((Context) contextProvider.get(), (NotificationHost) notificationManagerProvider.get());
    }
}
