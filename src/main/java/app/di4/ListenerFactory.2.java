package app.di4;

import app.notification.progress.Listener;
import app.notification.progress.ListenerHolder;

/**
 * Factory for Listener built from a ListenerHolder through the static
 * AppModule2.createUploadConfig.
 */
public final class ListenerFactory implements Ap.e_2<Listener> {
  private final Qr.a_2<ListenerHolder> provider;

  public ListenerFactory(Qr.a_2<ListenerHolder> provider) {
    this.provider = provider;
  }

  @Override
  public Listener get() {
    return provideListener(provider.get());
  }

  public static ListenerFactory create(Qr.a_2<ListenerHolder> provider) {
    return new ListenerFactory(provider);
  }

  public static Listener provideListener(ListenerHolder instance) {
    return Ap.h_2.d(AppModule2.createUploadConfig(instance));
  }
}
