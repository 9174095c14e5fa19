package app.di4;

import app.builder.RequestBuilderProvider;

import app.messages.BuilderProvider;

/**
 * Builds the error page BuilderProvider from a RequestBuilderProvider.
 */
public final class ErrorPageFactory implements Ap.e_2<BuilderProvider> {
  private final ViewModule module;

  private final Qr.a_2<RequestBuilderProvider> argProvider;

  public ErrorPageFactory(ViewModule module, Qr.a_2<RequestBuilderProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public BuilderProvider get() {
    // Fetches the builder provider on each call.
    return provideErrorPage(module, argProvider.get());
  }

  public static ErrorPageFactory create(ViewModule module,
      Qr.a_2<RequestBuilderProvider> argProvider) {
    return new ErrorPageFactory(module, argProvider);
  }

  public static BuilderProvider provideErrorPage(ViewModule instance, RequestBuilderProvider arg) {
    // StatefulPageFactory produces the same BuilderProvider type. Keep the error page and the
    // stateful page distinct where they are bound.
    return Ap.h_2.d(instance.createErrorPage(arg));
  }
}
