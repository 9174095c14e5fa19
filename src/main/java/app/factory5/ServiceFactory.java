package app.factory5;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.notify.manager.NotificationHost;
import app.widget.PendingIntentFactory;

/**
 * Builds a new ConfiguredServiceClient on each get, pulling the Context, NotificationHost and
 * PendingIntentFactory from their providers at call time.
 */
public final class ServiceFactory implements Factory {

    private final Provider contextProvider;
    private final Provider serviceProvider;

    private final Provider configProvider;

    public ServiceFactory(Provider contextProvider, Provider serviceProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory of(Provider contextProvider, Provider serviceProvider, Provider configProvider) {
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
