package app.background2;

import app.network2.ConnectionHolder;

/**
 * Provider that builds a new NetworkConstraintGate from the current connection holder on each
 * get().
 */
public final class SettingsFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider provider;
  
  public SettingsFactory(javax.inject.Provider paramProvider)
  {
    this.provider = paramProvider;
  }
  
  public static SettingsFactory create(javax.inject.Provider paramProvider)
  {
    return new SettingsFactory(paramProvider);
  }
  
  public static NetworkConstraintGate createInstance(ConnectionHolder paramConnectionHolder)
  {
    return new NetworkConstraintGate(paramConnectionHolder);
  }
  
  @Override
  public NetworkConstraintGate get()
  {
    return createInstance((ConnectionHolder)this.provider.get());
  }
}
