package app.factory5;

import Ap.e_2;
import android.content.Context;
import app.notify.manager.NotificationHost;

/**
 * Builds a new ServiceClient on each get from the current Context and NotificationHost supplied by
 * the two providers.
 */
public final class ContextServiceFactory implements e_2 {

    private final Qr.a_2 contextProvider;

    private final Qr.a_2 serviceProvider;

    public ContextServiceFactory(Qr.a_2 contextProvider, Qr.a_2 serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ContextServiceFactory of(Qr.a_2 contextProvider, Qr.a_2 serviceProvider) {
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
