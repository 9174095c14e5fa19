/*
 * Dagger factory that casts its provider's value to ConnectionHolder and wraps it in a new
 * NetworkStateWaiter on each get(). It uses the static createConnectionHolder, which can also
 * build one without Dagger.
 */
package app.network2;

import dagger.internal.Factory;

public final class ConnectionHolderProvider implements Factory {
  private final javax.inject.Provider provider;

  public ConnectionHolderProvider(javax.inject.Provider provider) {

    this.provider = provider;
  }

  @Override
  public NetworkStateWaiter get() {
    return createConnectionHolder((ConnectionHolder) provider.get());
  }

  public static ConnectionHolderProvider newInstance(
      javax.inject.Provider provider) {
    return new ConnectionHolderProvider(provider);
  }

  public static NetworkStateWaiter createConnectionHolder(
      ConnectionHolder holder) {
    return new NetworkStateWaiter(holder);
  }

}
