/*
 * Dagger factory that builds a new ClosedJobNotificationBuilder on every get(). It takes a
 * Context, a NotificationHost and a PendingIntentFactory from its three providers.
 */
package app.notifications2;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

public final class NotificationFactory implements Factory {
	private final Provider contextProvider;
	/**
	 * Must supply a NotificationHost, the type get() casts its result to.
	 */
	private final Provider notificationManagerProvider;
	private final Provider pendingIntentFactoryProvider;

	public NotificationFactory(Provider contextProvider, Provider notificationManagerProvider, Provider pendingIntentFactoryProvider) {
		this.contextProvider = contextProvider;
		this.notificationManagerProvider = notificationManagerProvider;
		this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
	}

	public static NotificationFactory create(Provider contextProvider, Provider notificationManagerProvider, Provider pendingIntentFactoryProvider) {
		return new NotificationFactory(contextProvider, notificationManagerProvider, pendingIntentFactoryProvider);
	}

	/**
	 * Static path that builds the same object from instances already in hand; the arguments go to
	 * the constructor in this order.
	 */
	public static ClosedJobNotificationBuilder createImpl(Context context, NotificationHost notificationManager, PendingIntentFactory pendingIntentFactory) {
		return new ClosedJobNotificationBuilder(context, notificationManager, pendingIntentFactory);
	}

	@Override
	public ClosedJobNotificationBuilder get() {
		// Raw providers are cast only here, so a provider bound to the wrong type fails with
		// ClassCastException when get() runs, not at construction.
		return createImpl((Context) contextProvider.get(), (NotificationHost) notificationManagerProvider.get(), (PendingIntentFactory) pendingIntentFactoryProvider.get());
	}
}
