package app.di4;

import filter.DefaultFilterController;
import search.filter.FilterController;

/**
 * Exposes DefaultFilterController as the FilterController interface.
 */
public final class FilterControllerFactory implements Ap.e_2<FilterController> {
  private final ViewModelModule module;

  private final Qr.a_2<DefaultFilterController> argProvider;

  public FilterControllerFactory(ViewModelModule module,
      Qr.a_2<DefaultFilterController> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public FilterController get() {
    // Reads the controller from its provider on each call.
    return provideFilterController(module, argProvider.get());
  }

  public static FilterControllerFactory create(ViewModelModule module,
      Qr.a_2<DefaultFilterController> argProvider) {
    return new FilterControllerFactory(module, argProvider);
  }

  public static FilterController provideFilterController(ViewModelModule instance,
      DefaultFilterController arg) {
    // The bind call returns the same object, typed as the interface.
    return Ap.h_2.d(instance.bindFilterController(arg));
  }
}
