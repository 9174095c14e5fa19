/*
 * Provides a BuilderProvider through ViewModule.createDefaultPage, from a RequestBuilderProvider,
 * the same type that DefaultsFactory produces.
 */
package app.di4;

import app.builder.RequestBuilderProvider;
import app.messages.BuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory3 implements Factory<BuilderProvider> {
  private final ViewModule module;

  private final Provider<RequestBuilderProvider> provider;

  public ServiceFactory3(ViewModule module, Provider<RequestBuilderProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory3 create(ViewModule module,
      Provider<RequestBuilderProvider> provider) {
    return new ServiceFactory3(module, provider);
  }

  /**
   * Callers that already hold the RequestBuilderProvider can use this directly. A null result
   * throws.
   */
  public static BuilderProvider provideService(ViewModule instance,
      RequestBuilderProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.createDefaultPage(provider));
  }

  @Override
  public BuilderProvider get() {
    // The RequestBuilderProvider is resolved on each call before the module is asked.
    return provideService(module, provider.get());
  }
}
