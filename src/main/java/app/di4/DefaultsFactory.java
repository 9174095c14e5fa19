/*
 * Supplies a RequestBuilderProvider from ViewModule.createEmptyState, which needs nothing besides
 * the module itself.
 */
package app.di4;

import app.builder.RequestBuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultsFactory implements Factory<RequestBuilderProvider> {
  private final ViewModule module;

  public DefaultsFactory(ViewModule module) {
    this.module = module;
  }

  public static DefaultsFactory create(ViewModule module) {
    return new DefaultsFactory(module);
  }

  public static RequestBuilderProvider provideRequestBuilderProvider(ViewModule instance) {
    // Throws if createEmptyState returns null.
    return Preconditions.checkNotNullFromProvides(instance.createEmptyState());
  }

  @Override
  public RequestBuilderProvider get() {
    // Each call goes back to the module, so any reuse of one result depends on createEmptyState.
    return provideRequestBuilderProvider(module);
  }
}
