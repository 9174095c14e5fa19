package app.di4;

import injection.Factories;
import injection.Factory;

import androidx.lifecycle.ViewModel;

import app.buffer.SearchViewModel;

/**
 * Exposes SearchViewModel as a plain ViewModel for lookup by its base type.
 */
public final class ProviderViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final providers.Provider<SearchViewModel> provider;

  public ProviderViewModelFactory(ViewModelModule module,
      providers.Provider<SearchViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewModel get() {
    // The view model is resolved on each get().
    return provideViewModel(module, provider.get());
  }

  public static ProviderViewModelFactory create(ViewModelModule module,
      providers.Provider<SearchViewModel> provider) {
    return new ProviderViewModelFactory(module, provider);
  }

  /**
   * A null from bindSearchViewModel fails at this point.
   */
  public static ViewModel provideViewModel(ViewModelModule instance,
      SearchViewModel viewModel) {
    return Factories.checkNotNull(instance.bindSearchViewModel(viewModel));
  }
}
