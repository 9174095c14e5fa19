/*
 * Supplies a RequestBuilderProvider for the loading state from ViewModule.createLoadingState;
 * unlike DecoratedRequestBuilderFactory, which also returns RequestBuilderProvider, it needs no
 * input builder.
 */
package app.di4;

import app.builder.RequestBuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingStateFactory implements Factory<RequestBuilderProvider> {
  private final ViewModule module;

  public LoadingStateFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public RequestBuilderProvider get() {
    return provideLoadingState(module);
  }

  public static LoadingStateFactory create(ViewModule module) {
    return new LoadingStateFactory(module);
  }

  public static RequestBuilderProvider provideLoadingState(ViewModule instance) {
    // The value passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createLoadingState());
  }
}
