package app.di4;

import app.builder.RequestBuilderProvider;
import app.messages.BuilderProvider;

/**
 * Factory exposing a BuilderProvider built by the view module from a RequestBuilderProvider.
 */
public final class ServiceFactory3 implements Ap.e_2<BuilderProvider> {
  private final ViewModule module;

  private final Qr.a_2<RequestBuilderProvider> provider;

  public ServiceFactory3(ViewModule module, Qr.a_2<RequestBuilderProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory3 create(ViewModule module,
      Qr.a_2<RequestBuilderProvider> provider) {
    return new ServiceFactory3(module, provider);
  }

  public static BuilderProvider provideService(ViewModule instance,
      RequestBuilderProvider provider) {
    return Ap.h_2.d(instance.createDefaultPage(provider));
  }

  @Override
  public BuilderProvider get() {
    // The provider is queried on every call, so a new RequestBuilderProvider may be supplied each
    // time.
    return provideService(module, provider.get());
  }
}
