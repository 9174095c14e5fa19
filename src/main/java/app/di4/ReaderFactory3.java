/*
 * Exposes a RequestFactory by passing the DefaultRequestFactory from its provider to
 * NetworkModule2.provideRequestFactory. get() repeats the provider lookup and the module call each
 * time. It routes through the static provideReader, so the null check sits in one place for both
 * entry paths.
 */
package app.di4;

import app.filetransfer.DefaultRequestFactory;
import app.filetransfer.RequestFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderFactory3 implements Factory {
  private final NetworkModule2 module;

  private final Provider defaultRequestFactoryProvider;

  public ReaderFactory3(NetworkModule2 module,
      Provider defaultRequestFactoryProvider) {
    this.module = module;
    this.defaultRequestFactoryProvider = defaultRequestFactoryProvider;
  }

  @Override
  public RequestFactory get() {
    return provideReader(module, (DefaultRequestFactory) defaultRequestFactoryProvider.get());
  }

  public static ReaderFactory3 create(NetworkModule2 module,
      Provider defaultRequestFactoryProvider) {
    return new ReaderFactory3(module, defaultRequestFactoryProvider);
  }

  public static RequestFactory provideReader(NetworkModule2 instance,
      DefaultRequestFactory defaultRequestFactory) {
    // The cast narrows the checked value back to RequestFactory.
    return (RequestFactory) Preconditions.checkNotNullFromProvides(instance.provideRequestFactory(defaultRequestFactory));
  }
}
