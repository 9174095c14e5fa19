package app.background2;

import app.network2.ConnectionHolder;

/**
 * Provider that builds a new NetworkConstraintGate from the current connection holder on each
 * get().
 */
public final class SettingsFactory
  implements Ap.e_2
{
  private final Qr.a_2 provider;
  
  public SettingsFactory(Qr.a_2 paramProvider)
  {
    this.provider = paramProvider;
  }
  
  public static SettingsFactory create(Qr.a_2 paramProvider)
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
