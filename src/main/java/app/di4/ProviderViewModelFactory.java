/*
 * A Dagger Factory exposing a SearchViewModel as a plain ViewModel. It passes the view model from
 * its provider through ViewModelModule.bindSearchViewModel. A null result fails with
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.lifecycle.ViewModel;

import app.buffer.SearchViewModel;
import javax.inject.Provider;

public final class ProviderViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<SearchViewModel> provider;

  public ProviderViewModelFactory(ViewModelModule module,
      Provider<SearchViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried each time, so view model lifetime is set by that provider rather
    // than by this factory.
    return provideViewModel(module, provider.get());
  }

  public static ProviderViewModelFactory create(ViewModelModule module,
      Provider<SearchViewModel> provider) {
    return new ProviderViewModelFactory(module, provider);
  }

  /**
   * The result is typed only as ViewModel. Code that needs SearchViewModel members has to ask for
   * that type.
   */
  public static ViewModel provideViewModel(ViewModelModule instance,
      SearchViewModel viewModel) {
    return Preconditions.checkNotNull(instance.bindSearchViewModel(viewModel));
  }
}
