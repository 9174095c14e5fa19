package app.di4;

import androidx.lifecycle.d0_2;

import search.SearchViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes SearchViewModel as a d0_2 entry.
 */
public final class SearchViewModelFactory implements Factory<d0_2> {
  private final ViewModelModule module;

  private final Provider<SearchViewModel> argProvider;

  public SearchViewModelFactory(ViewModelModule module, Provider<SearchViewModel> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public d0_2 get() {
    // Reads the view model from its provider on each call.
    return provideSearchViewModel(module, argProvider.get());
  }

  public static SearchViewModelFactory create(ViewModelModule module,
      Provider<SearchViewModel> argProvider) {
    return new SearchViewModelFactory(module, argProvider);
  }

  public static d0_2 provideSearchViewModel(ViewModelModule instance,
      SearchViewModel arg) {
    // The bind call only widens the type. The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindSearchViewModel(arg));
  }
}
