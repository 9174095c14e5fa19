package app.di4;

import app.builder.RequestBuilderProvider;

/**
 * Builds the decorated RequestBuilderProvider from the plain RequestBuilderProvider that its
 * provider supplies.
 */
public final class DecoratedRequestBuilderFactory implements Ap.e_2<RequestBuilderProvider> {
  private final ViewModule module;

  private final Qr.a_2<RequestBuilderProvider> argProvider;

  public DecoratedRequestBuilderFactory(ViewModule module, Qr.a_2<RequestBuilderProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public RequestBuilderProvider get() {
    // Fetches the inner builder again on every call. Nothing is stored between calls.
    return provideDecoratedRequestBuilder(module, argProvider.get());
  }

  public static DecoratedRequestBuilderFactory create(ViewModule module,
      Qr.a_2<RequestBuilderProvider> argProvider) {
    return new DecoratedRequestBuilderFactory(module, argProvider);
  }

  public static RequestBuilderProvider provideDecoratedRequestBuilder(ViewModule instance,
      RequestBuilderProvider arg) {
    // The value comes from instance.createDecoratedView and passes through Ap.h_2.d.
    return Ap.h_2.d(instance.createDecoratedView(arg));
  }
}
