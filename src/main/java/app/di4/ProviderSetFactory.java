package app.di4;

import app.analytics2.ProviderSet;

/**
 * Stateless factory, so one shared instance is kept; the holder class creates it lazily on first
 * access.
 */
public final class ProviderSetFactory implements Ap.e_2<ProviderSet> {
  private abstract static class InstanceHolder {
    private static final ProviderSetFactory INSTANCE = new ProviderSetFactory();

    static ProviderSetFactory getInstance() {
      return INSTANCE;
    }
  }

  public static ProviderSetFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static ProviderSet provideProviderSet() {
    return Ap.h_2.d(AnalyticsModule.Companion.createProviderSet());
  }

  @Override
  public ProviderSet get() {
    return provideProviderSet();
  }
}
