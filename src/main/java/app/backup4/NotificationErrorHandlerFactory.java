/*
 * Dagger factory that builds a new NotificationErrorHandler on every get, taking each of the three
 * dependencies from its provider at that moment. create only wraps the providers. createHandler is
 * the static path to the package-private constructor, which code outside this package cannot call
 * directly.
 */
package app.backup4;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.backup.notification.BackupNotificationFactory;
import app.notify.manager.NotificationHost;
import app.backup.errors.BackupRepository;

public final class NotificationErrorHandlerFactory implements Factory<NotificationErrorHandler> {
    private final Provider<BackupNotificationFactory> notifierProvider;
    private final Provider<NotificationHost> senderProvider;
    private final Provider<BackupRepository> messagesProvider;

    public NotificationErrorHandlerFactory(final Provider<BackupNotificationFactory> notifierProvider, final Provider<NotificationHost> senderProvider, final Provider<BackupRepository> messagesProvider) {
        this.notifierProvider = notifierProvider;
        this.senderProvider = senderProvider;
        this.messagesProvider = messagesProvider;
    }

    public static NotificationErrorHandlerFactory create(final Provider<BackupNotificationFactory> notifierProvider, final Provider<NotificationHost> senderProvider, final Provider<BackupRepository> messagesProvider) { return new NotificationErrorHandlerFactory(notifierProvider, senderProvider, messagesProvider); }

    public static NotificationErrorHandler createHandler(final BackupNotificationFactory notifier, final NotificationHost sender, final BackupRepository messages) { return new NotificationErrorHandler(notifier, sender, messages); }

    @Override
    public NotificationErrorHandler get() { return createHandler(notifierProvider.get(), senderProvider.get(), messagesProvider.get()); }
}
