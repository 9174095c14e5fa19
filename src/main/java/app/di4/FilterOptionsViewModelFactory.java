package app.di4;

import androidx.lifecycle.d0_2;

import filteroptions.FilterOptionsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes FilterOptionsViewModel as a d0_2 for a keyed view-model collection.
 */
public final class FilterOptionsViewModelFactory implements Factory<d0_2> {
  private final ViewModelModule module;

  private final Provider<FilterOptionsViewModel> argProvider;

  public FilterOptionsViewModelFactory(ViewModelModule module,
      Provider<FilterOptionsViewModel> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public d0_2 get() {
    // Reads the view model from its provider on each call.
    return provideFilterOptionsViewModel(module, argProvider.get());
  }

  public static FilterOptionsViewModelFactory create(ViewModelModule module,
      Provider<FilterOptionsViewModel> argProvider) {
    return new FilterOptionsViewModelFactory(module, argProvider);
  }

  public static d0_2 provideFilterOptionsViewModel(ViewModelModule instance,
      FilterOptionsViewModel arg) {
    // The bind call only widens the type. The same object comes back through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFilterOptionsViewModel(arg));
  }
}
