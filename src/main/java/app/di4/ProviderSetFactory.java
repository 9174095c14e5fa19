/*
 * Stateless singleton factory that returns AnalyticsModule.Companion.createProviderSet, which
 * takes no inputs.
 */
package app.di4;

import app.analytics2.ProviderSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderSetFactory implements Factory<ProviderSet> {
  /**
   * The JVM creates INSTANCE once, when this holder is first used through getInstance.
   */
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
    // Throws if createProviderSet returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.createProviderSet());
  }

  @Override
  public ProviderSet get() {
    return provideProviderSet();
  }
}
