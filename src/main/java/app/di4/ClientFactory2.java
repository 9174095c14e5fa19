/*
 * Builds a ConnectionHolder from NetworkModule2.provideCacheStore, reading the Context from its
 * provider on each get() call rather than once at construction.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.network2.ConnectionHolder;

public final class ClientFactory2 implements Factory<ConnectionHolder> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  public ClientFactory2(NetworkModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionHolder get() {
    return provideClient(module, contextProvider.get());
  }

  public static ClientFactory2 create(NetworkModule2 module, Provider<Context> contextProvider) {
    return new ClientFactory2(module, contextProvider);
  }

  /**
   * Static path used by get(); a null from provideCacheStore raises a NullPointerException instead
   * of being passed on.
   */
  public static ConnectionHolder provideClient(NetworkModule2 instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore(context));
  }
}
