/*
 * Builds ConfiguredServiceClient instances for dependency injection from three providers: a
 * Context, a NotificationHost and a PendingIntentFactory. get resolves all three and hands them to
 * the static create, which can also be called directly when the values are already at hand.
 */
package app.factory5;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.notify.manager.NotificationHost;
import app.widget.PendingIntentFactory;

public final class ServiceFactory implements Factory {

    private final Provider contextProvider;
    private final Provider notificationManagerProvider;

    private final Provider pendingIntentFactoryProvider;

    public ServiceFactory(Provider contextProvider, Provider notificationManagerProvider, Provider pendingIntentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
    }

    public static ServiceFactory of(Provider contextProvider, Provider notificationManagerProvider, Provider pendingIntentFactoryProvider) {
        return new ServiceFactory(contextProvider, notificationManagerProvider, pendingIntentFactoryProvider);
    }

    public static ConfiguredServiceClient create(Context context, NotificationHost notificationManager, PendingIntentFactory pendingIntentFactory) {
        return new ConfiguredServiceClient(context, notificationManager, pendingIntentFactory);
    }

    @Override
    public ConfiguredServiceClient get() {
        // The providers are resolved in constructor argument order on each call, so every get
        // yields a fresh client, and a provider of the wrong type fails at its cast.
        return create((Context) contextProvider.get(), (NotificationHost) notificationManagerProvider.get(), (PendingIntentFactory) pendingIntentFactoryProvider.get());
    }
}
