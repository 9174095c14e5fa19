/*
 * Stateless singleton factory that yields a LocaleResolver by delegating to
 * LibraryProvisionFactory, which creates a new SystemLocaleSelector on each call.
 */
package app.di4;

import metrics.LocaleResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleResolverFactory implements Factory<LocaleResolver> {
  /**
   * The JVM initializes this holder on its first use, which is getInstance, and so creates
   * INSTANCE once without explicit locking.
   */
  private abstract static class InstanceHolder {
    private static final LocaleResolverFactory INSTANCE = new LocaleResolverFactory();

    static LocaleResolverFactory getInstance() {
      return INSTANCE;
    }
  }

  public static LocaleResolverFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static LocaleResolver provideLocaleResolver() {
    // Throws if the delegate returns null.
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideLocaleResolver());
  }

  @Override
  public LocaleResolver get() {
    return provideLocaleResolver();
  }
}
