package app.notifications2;

import Ap.e_2;

import android.content.Context;

import app.jobs.notify.PendingIntentFactory;
import app.notify.manager.NotificationHost;

/**
 * Provider creating a new notification builder per get call.
 */
public final class NotificationFactory implements e_2 {
	private final Qr.a_2 contextProvider;
	private final Qr.a_2 dataProvider;
	private final Qr.a_2 settingsProvider;

	public NotificationFactory(Qr.a_2 contextProvider, Qr.a_2 dataProvider, Qr.a_2 settingsProvider) {
		this.contextProvider = contextProvider;
		this.dataProvider = dataProvider;
		this.settingsProvider = settingsProvider;
	}

	public static NotificationFactory create(Qr.a_2 contextProvider, Qr.a_2 dataProvider, Qr.a_2 settingsProvider) {
		return new NotificationFactory(contextProvider, dataProvider, settingsProvider);
	}

	public static NotificationBuilderImpl createImpl(Context context, NotificationHost data, PendingIntentFactory pendingIntentFactory) {
		return new NotificationBuilderImpl(context, data, pendingIntentFactory);
	}

	@Override
	public NotificationBuilderImpl get() {
		// The provider named settingsProvider supplies the pending intent factory.
		return createImpl((Context) contextProvider.get(), (NotificationHost) dataProvider.get(), (PendingIntentFactory) settingsProvider.get());
	}
}
