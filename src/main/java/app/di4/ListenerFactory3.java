/*
 * Supplies a Listener built from a ListenerHolder by the static AppModule2.createUploadConfig, so
 * no module instance is kept; get() resolves the holder on each call.
 */
package app.di4;

import app.notification.progress.Listener;
import app.notification.progress.ListenerHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListenerFactory3 implements Factory<Listener> {
  private final Provider<ListenerHolder> provider;

  public ListenerFactory3(Provider<ListenerHolder> provider) {
    this.provider = provider;
  }

  @Override
  public Listener get() {
    return provideListener(provider.get());
  }

  public static ListenerFactory3 create(Provider<ListenerHolder> provider) {
    return new ListenerFactory3(provider);
  }

  public static Listener provideListener(ListenerHolder instance) {
    // Throws NullPointerException if createUploadConfig returns null.
    return Preconditions.checkNotNullFromProvides(AppModule2.createUploadConfig(instance));
  }
}
