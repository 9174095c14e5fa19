package app.di4;

import android.content.Context;

import app.service2.IntentSupplier;

/**
 * Factory for an IntentSupplier built from an Android Context.
 */
public final class NotificationProvider
    implements Ap.e_2 {

    private final Qr.a_2 provider;

    public NotificationProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static NotificationProvider create(Qr.a_2 provider) {
        return new NotificationProvider(provider);
    }

    public static IntentSupplier provideNotification(Context context) {
        // Static, so no module instance is needed.
        return Ap.h_2.d(AppModule2.createNotifier(context));
    }

    @Override
    public IntentSupplier get() {
        // The Context is fetched again on every get().
        return provideNotification((Context) provider.get());
    }
}
