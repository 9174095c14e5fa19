/*
 * Hands the search.SearchViewModel out typed as androidx ViewModel. get() pulls the view model
 * from its provider and calls the static method, whose module bind returns the same object;
 * FilterControllerFactory works with the different class search.filter.SearchViewModel.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import search.SearchViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes SearchViewModel as a ViewModel entry.
 */
public final class SearchViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Queried on every get(); the result is passed on unchanged.
   */
  private final Provider<SearchViewModel> argProvider;

  public SearchViewModelFactory(ViewModelModule module, Provider<SearchViewModel> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ViewModel get() {
    return provideSearchViewModel(module, argProvider.get());
  }

  public static SearchViewModelFactory create(ViewModelModule module,
      Provider<SearchViewModel> argProvider) {
    return new SearchViewModelFactory(module, argProvider);
  }

  public static ViewModel provideSearchViewModel(ViewModelModule instance,
      SearchViewModel arg) {
    // The bind call only widens the type. The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindSearchViewModel(arg));
  }
}
