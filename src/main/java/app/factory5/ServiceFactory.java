package app.factory5;

import Ap.e_2;
import android.content.Context;
import app.notify.manager.NotificationHost;
import app.widget.PendingIntentFactory;

/**
 * Builds a new ConfiguredServiceClient on each get, pulling the Context, NotificationHost and
 * PendingIntentFactory from their providers at call time.
 */
public final class ServiceFactory implements e_2 {

    private final Qr.a_2 contextProvider;
    private final Qr.a_2 serviceProvider;

    private final Qr.a_2 configProvider;

    public ServiceFactory(Qr.a_2 contextProvider, Qr.a_2 serviceProvider, Qr.a_2 configProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory of(Qr.a_2 contextProvider, Qr.a_2 serviceProvider, Qr.a_2 configProvider) {
        return new ServiceFactory(contextProvider, serviceProvider, configProvider);
    }

    public static ConfiguredServiceClient create(Context context, NotificationHost broadcastProvider, PendingIntentFactory configProvider) {
        return new ConfiguredServiceClient(context, broadcastProvider, configProvider);
    }

    @Override
    public ConfiguredServiceClient get() {
        // Provider order matters: context, notification host, then pending-intent factory; a
        // mismatched type throws ClassCastException.
        return create((Context) contextProvider.get(), (NotificationHost) serviceProvider.get(), (PendingIntentFactory) configProvider.get());
    }
}
