package app.di4;

import Ap.e_2;
import Ap.h_2;
import android.content.Context;
import app.network2.ConnectionHolder;

/**
 * Supplies a ConnectionHolder built from a fresh Context lookup on each get().
 */
public final class ClientFactory2 implements e_2<ConnectionHolder> {
  private final NetworkModule2 module;

  private final Qr.a_2<Context> contextProvider;

  public ClientFactory2(NetworkModule2 module, Qr.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionHolder get() {
    return provideClient(module, contextProvider.get());
  }

  public static ClientFactory2 create(NetworkModule2 module, Qr.a_2<Context> contextProvider) {
    return new ClientFactory2(module, contextProvider);
  }

  /**
   * The ConnectionHolder comes from provideCacheStore.
   */
  public static ConnectionHolder provideClient(NetworkModule2 instance, Context context) {
    return h_2.d(instance.provideCacheStore(context));
  }
}
