/*
 * Builds a BuilderProvider for an error page from a ViewModule and a RequestBuilderProvider. Each
 * get() fetches the builder from its provider and hands it to ViewModule.createErrorPage through
 * the static method; a null page makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di4;

import app.builder.RequestBuilderProvider;

import app.messages.BuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorPageFactory implements Factory<BuilderProvider> {
  private final ViewModule module;

  /**
   * Read once per get() call.
   */
  private final Provider<RequestBuilderProvider> argProvider;

  public ErrorPageFactory(ViewModule module, Provider<RequestBuilderProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public BuilderProvider get() {
    return provideErrorPage(module, argProvider.get());
  }

  public static ErrorPageFactory create(ViewModule module,
      Provider<RequestBuilderProvider> argProvider) {
    return new ErrorPageFactory(module, argProvider);
  }

  public static BuilderProvider provideErrorPage(ViewModule instance, RequestBuilderProvider arg) {
    return Preconditions.checkNotNullFromProvides(instance.createErrorPage(arg));
  }
}
