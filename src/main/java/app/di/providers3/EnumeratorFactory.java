/*
 * Dagger factory that builds a new DelayedRequest on every get() call, wrapping whatever
 * DirectoryPresenterProvider the provider yields at that moment.
 */
package app.di.providers3;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnumeratorFactory implements Factory {
  private final Provider provider;

  public EnumeratorFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public DelayedRequest get() {
    // The untyped provider's value is cast; any other type throws ClassCastException.
    return newInstance((DirectoryPresenterProvider) provider.get());
  }

  public static EnumeratorFactory create(Provider provider) {
    return new EnumeratorFactory(provider);
  }

  public static DelayedRequest newInstance(
      DirectoryPresenterProvider delegate) {
    return new DelayedRequest(delegate);
  }
}
