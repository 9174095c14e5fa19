package app.notifications2;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

/**
 * Provider creating a new notification builder per get call.
 */
public final class NotificationFactory implements Factory {
	private final Provider contextProvider;
	private final Provider dataProvider;
	private final Provider settingsProvider;

	public NotificationFactory(Provider contextProvider, Provider dataProvider, Provider settingsProvider) {
		this.contextProvider = contextProvider;
		this.dataProvider = dataProvider;
		this.settingsProvider = settingsProvider;
	}

	public static NotificationFactory create(Provider contextProvider, Provider dataProvider, Provider settingsProvider) {
		return new NotificationFactory(contextProvider, dataProvider, settingsProvider);
	}

	public static ClosedJobNotificationBuilder createImpl(Context context, NotificationHost data, PendingIntentFactory pendingIntentFactory) {
		return new ClosedJobNotificationBuilder(context, data, pendingIntentFactory);
	}

	@Override
	public ClosedJobNotificationBuilder get() {
		// The provider named settingsProvider supplies the pending intent factory.
		return createImpl((Context) contextProvider.get(), (NotificationHost) dataProvider.get(), (PendingIntentFactory) settingsProvider.get());
	}
}
