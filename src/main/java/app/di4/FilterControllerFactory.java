package app.di4;

import filter.DefaultFilterController;
import search.filter.FilterController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes DefaultFilterController as the FilterController interface.
 */
public final class FilterControllerFactory implements Factory<FilterController> {
  private final ViewModelModule module;

  private final Provider<DefaultFilterController> argProvider;

  public FilterControllerFactory(ViewModelModule module,
      Provider<DefaultFilterController> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public FilterController get() {
    // Reads the controller from its provider on each call.
    return provideFilterController(module, argProvider.get());
  }

  public static FilterControllerFactory create(ViewModelModule module,
      Provider<DefaultFilterController> argProvider) {
    return new FilterControllerFactory(module, argProvider);
  }

  public static FilterController provideFilterController(ViewModelModule instance,
      DefaultFilterController arg) {
    // The bind call returns the same object, typed as the interface.
    return Preconditions.checkNotNullFromProvides(instance.bindFilterController(arg));
  }
}
