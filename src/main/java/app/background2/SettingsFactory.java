/*
 * Dagger factory that wraps a ConnectionHolder in a NetworkConstraintGate. get() reads the
 * provider and builds a new gate on each call, and createInstance takes the holder directly.
 */
package app.background2;

import app.network2.ConnectionHolder;

public final class SettingsFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider provider;
  
  public SettingsFactory(javax.inject.Provider provider)
  {
    this.provider = provider;
  }
  
  public static SettingsFactory create(javax.inject.Provider provider)
  {
    return new SettingsFactory(provider);
  }
  
  public static NetworkConstraintGate createInstance(ConnectionHolder connectionHolder)
  {
    return new NetworkConstraintGate(connectionHolder);
  }
  
  @Override
  public NetworkConstraintGate get()
  {
    return createInstance((ConnectionHolder)this.provider.get());
  }
}
