/*
 * Wraps one RequestBuilderProvider in another through ViewModule.createDecoratedView. The factory
 * holds the module and a provider for the inner builder; get() pulls the inner builder and passes
 * both to the static method, so input and output share one type.
 */
package app.di4;

import app.builder.RequestBuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DecoratedRequestBuilderFactory implements Factory<RequestBuilderProvider> {
  private final ViewModule module;

  /**
   * Supplies the builder to be decorated; it is read again on each get() call.
   */
  private final Provider<RequestBuilderProvider> argProvider;

  public DecoratedRequestBuilderFactory(ViewModule module, Provider<RequestBuilderProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public RequestBuilderProvider get() {
    return provideDecoratedRequestBuilder(module, argProvider.get());
  }

  public static DecoratedRequestBuilderFactory create(ViewModule module,
      Provider<RequestBuilderProvider> argProvider) {
    return new DecoratedRequestBuilderFactory(module, argProvider);
  }

  public static RequestBuilderProvider provideDecoratedRequestBuilder(ViewModule instance,
      RequestBuilderProvider arg) {
    // The value comes from instance.createDecoratedView and passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createDecoratedView(arg));
  }
}
