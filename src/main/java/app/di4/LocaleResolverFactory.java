package app.di4;

import metrics.LocaleResolver;

/**
 * Stateless factory kept as one lazily created instance; each get still builds a new
 * SystemLocaleSelector.
 */
public final class LocaleResolverFactory implements Ap.e_2<LocaleResolver> {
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
    return Ap.h_2.d(LibraryProvisionFactory.provideLocaleResolver());
  }

  @Override
  public LocaleResolver get() {
    return provideLocaleResolver();
  }
}
