/*
 * Dagger factory that creates a new DirectoryPresenterProvider on every get() call.
 */
package app.di.providers3;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final Provider provider;

  public PresenterFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public DirectoryPresenterProvider get() {
    // The Provider itself is passed on, rather than a value taken from it as the sibling factories
    // do.
    return newInstance(provider);
  }

  public static PresenterFactory create(Provider provider) {
    return new PresenterFactory(provider);
  }

  public static DirectoryPresenterProvider newInstance(
      Provider provider) {
    return new DirectoryPresenterProvider(provider);
  }
}
