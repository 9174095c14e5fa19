package app.factory5;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.notify.manager.NotificationHost;

/**
 * Builds a new ServiceClient on each get from the current Context and NotificationHost supplied by
 * the two providers.
 */
public final class ContextServiceFactory implements Factory {

    private final Provider contextProvider;

    private final Provider serviceProvider;

    public ContextServiceFactory(Provider contextProvider, Provider serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ContextServiceFactory of(Provider contextProvider, Provider serviceProvider) {
        return new ContextServiceFactory(contextProvider, serviceProvider);
    }

    public static ServiceClient create(Context context, NotificationHost serviceProvider) {
        return new ServiceClient(context, serviceProvider);
    }

    @Override
    public ServiceClient get() {
        // Casts throw ClassCastException if a provider returns something other than a Context or
        // NotificationHost.
        return create((Context) contextProvider.get(), (NotificationHost) serviceProvider.get());
    }
}
