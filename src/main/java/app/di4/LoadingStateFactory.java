package app.di4;

import app.builder.RequestBuilderProvider;

/**
 * Builds the loading-state RequestBuilderProvider from ViewModule alone.
 */
public final class LoadingStateFactory implements Ap.e_2<RequestBuilderProvider> {
  private final ViewModule module;

  public LoadingStateFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public RequestBuilderProvider get() {
    // Each call asks the module again. There is no caching here.
    return provideLoadingState(module);
  }

  public static LoadingStateFactory create(ViewModule module) {
    return new LoadingStateFactory(module);
  }

  public static RequestBuilderProvider provideLoadingState(ViewModule instance) {
    // The value passes through Ap.h_2.d before it is returned.
    return Ap.h_2.d(instance.createLoadingState());
  }
}
