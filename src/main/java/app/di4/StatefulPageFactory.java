package app.di4;

import app.builder.RequestBuilderProvider;

import errors.UploadErrorView.UploadErrorHandler;

import app.messages.BuilderProvider;

/**
 * Builds the stateful page from a RequestBuilderProvider and an UploadErrorHandler.
 */
public final class StatefulPageFactory implements Ap.e_2<BuilderProvider> {
  private final ViewModule module;

  private final Qr.a_2<RequestBuilderProvider> argProvider;

  private final Qr.a_2<UploadErrorHandler> secondArgProvider;

  public StatefulPageFactory(ViewModule module, Qr.a_2<RequestBuilderProvider> argProvider,
      Qr.a_2<UploadErrorHandler> secondArgProvider) {
    this.module = module;
    this.argProvider = argProvider;
    this.secondArgProvider = secondArgProvider;
  }

  @Override
  public BuilderProvider get() {
    // Both dependencies are read from their providers on every call, in this order: builder first,
    // then handler.
    return provideStatefulPage(module, argProvider.get(), secondArgProvider.get());
  }

  public static StatefulPageFactory create(ViewModule module,
      Qr.a_2<RequestBuilderProvider> argProvider,
      Qr.a_2<UploadErrorHandler> secondArgProvider) {
    return new StatefulPageFactory(module, argProvider, secondArgProvider);
  }

  public static BuilderProvider provideStatefulPage(ViewModule instance, RequestBuilderProvider arg,
      UploadErrorHandler arg2) {
    // Argument order must match createStatefulPage: builder first, then error handler. The result
    // passes through Ap.h_2.d.
    return Ap.h_2.d(instance.createStatefulPage(arg, arg2));
  }
}
