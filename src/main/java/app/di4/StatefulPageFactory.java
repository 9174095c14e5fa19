/*
 * Builds a BuilderProvider for a stateful page from a RequestBuilderProvider and an
 * UploadErrorHandler via ViewModule.createStatefulPage. The factory holds the module and one
 * provider per input; get() resolves both on each call and passes them to the static method, which
 * null-checks the page. ErrorPageFactory makes the same BuilderProvider type from a builder alone.
 */
package app.di4;

import app.builder.RequestBuilderProvider;

import errors.UploadErrorView.UploadErrorHandler;

import app.messages.BuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatefulPageFactory implements Factory<BuilderProvider> {
  private final ViewModule module;

  private final Provider<RequestBuilderProvider> argProvider;

  /**
   * Supplies the handler that the page receives alongside the builder.
   */
  private final Provider<UploadErrorHandler> secondArgProvider;

  public StatefulPageFactory(ViewModule module, Provider<RequestBuilderProvider> argProvider,
      Provider<UploadErrorHandler> secondArgProvider) {
    this.module = module;
    this.argProvider = argProvider;
    this.secondArgProvider = secondArgProvider;
  }

  @Override
  public BuilderProvider get() {
    return provideStatefulPage(module, argProvider.get(), secondArgProvider.get());
  }

  public static StatefulPageFactory create(ViewModule module,
      Provider<RequestBuilderProvider> argProvider,
      Provider<UploadErrorHandler> secondArgProvider) {
    return new StatefulPageFactory(module, argProvider, secondArgProvider);
  }

  public static BuilderProvider provideStatefulPage(ViewModule instance, RequestBuilderProvider arg,
      UploadErrorHandler arg2) {
    // Argument order must match createStatefulPage: builder first, then error handler. The result
    // passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createStatefulPage(arg, arg2));
  }
}
