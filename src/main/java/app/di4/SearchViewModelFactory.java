package app.di4;

import androidx.lifecycle.d0_2;

import search.SearchViewModel;

/**
 * Exposes SearchViewModel as a d0_2 entry.
 */
public final class SearchViewModelFactory implements Ap.e_2<d0_2> {
  private final ViewModelModule module;

  private final Qr.a_2<SearchViewModel> argProvider;

  public SearchViewModelFactory(ViewModelModule module, Qr.a_2<SearchViewModel> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public d0_2 get() {
    // Reads the view model from its provider on each call.
    return provideSearchViewModel(module, argProvider.get());
  }

  public static SearchViewModelFactory create(ViewModelModule module,
      Qr.a_2<SearchViewModel> argProvider) {
    return new SearchViewModelFactory(module, argProvider);
  }

  public static d0_2 provideSearchViewModel(ViewModelModule instance,
      SearchViewModel arg) {
    // The bind call only widens the type. The result passes through Ap.h_2.d.
    return Ap.h_2.d(instance.bindSearchViewModel(arg));
  }
}
