package app.di4;

import androidx.lifecycle.ViewModel;

import filteroptions.FilterOptionsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes FilterOptionsViewModel as a ViewModel for a keyed view-model collection.
 */
public final class FilterOptionsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<FilterOptionsViewModel> argProvider;

  public FilterOptionsViewModelFactory(ViewModelModule module,
      Provider<FilterOptionsViewModel> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ViewModel get() {
    // Reads the view model from its provider on each call.
    return provideFilterOptionsViewModel(module, argProvider.get());
  }

  public static FilterOptionsViewModelFactory create(ViewModelModule module,
      Provider<FilterOptionsViewModel> argProvider) {
    return new FilterOptionsViewModelFactory(module, argProvider);
  }

  public static ViewModel provideFilterOptionsViewModel(ViewModelModule instance,
      FilterOptionsViewModel arg) {
    // The bind call only widens the type. The same object comes back through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindFilterOptionsViewModel(arg));
  }
}
