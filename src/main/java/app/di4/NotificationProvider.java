/*
 * Builds an IntentSupplier from an Android Context through the static AppModule2.createNotifier.
 * The single provider must yield a Context; get() resolves it on each call and passes it to
 * provideNotification, which fails with NullPointerException if createNotifier returns null.
 */
package app.di4;

import android.content.Context;

import app.service2.IntentSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationProvider
    implements Factory {

    private final Provider provider;

    public NotificationProvider(Provider provider) {
        this.provider = provider;
    }

    public static NotificationProvider create(Provider provider) {
        return new NotificationProvider(provider);
    }

    public static IntentSupplier provideNotification(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule2.createNotifier(context));
    }

    @Override
    public IntentSupplier get() {
        return provideNotification((Context) provider.get());
    }
}
