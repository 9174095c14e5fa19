/*
 * Turns the search.filter SearchViewModel into a FilterController. get() pulls the view model from
 * its provider and passes it with the ViewModelModule to the static method; bindFilterController
 * returns that same object, so controller and view model are one instance.
 */
package app.di4;

import search.filter.SearchViewModel;
import search.filter.FilterController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the filter state (search.filter.SearchViewModel) as the FilterController interface.
 */
public final class FilterControllerFactory implements Factory<FilterController> {
  private final ViewModelModule module;

  /**
   * Typed to search.filter.SearchViewModel, not the search.SearchViewModel that
   * SearchViewModelFactory uses.
   */
  private final Provider<SearchViewModel> argProvider;

  public FilterControllerFactory(ViewModelModule module,
      Provider<SearchViewModel> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public FilterController get() {
    return provideFilterController(module, argProvider.get());
  }

  public static FilterControllerFactory create(ViewModelModule module,
      Provider<SearchViewModel> argProvider) {
    return new FilterControllerFactory(module, argProvider);
  }

  public static FilterController provideFilterController(ViewModelModule instance,
      SearchViewModel arg) {
    return Preconditions.checkNotNullFromProvides(instance.bindFilterController(arg));
  }
}
