package viewer.wiring;

import dagger.internal.Factory;

import app.di.presenter.ItemsCallback;
import search.filter.FilterController;

/**
 * Makes a new CategoryFilterViewModel on every get() call. first must return a FilterController and second
 * must return an ItemsCallback, or the casts throw.
 */
public final class ViewerFactory implements Factory {
  private final javax.inject.Provider first;
  private final javax.inject.Provider second;

  public ViewerFactory(javax.inject.Provider first, javax.inject.Provider second) {
    this.first = first;
    this.second = second;
  }

  public static ViewerFactory create(javax.inject.Provider first, javax.inject.Provider second) {
    return new ViewerFactory(first, second);
  }

  public static CategoryFilterViewModel createViewer(FilterController filterController, ItemsCallback presenter) {
    return new CategoryFilterViewModel(filterController, presenter);
  }

  @Override
  public CategoryFilterViewModel get() {
    // Both providers are queried again on each call, so nothing is cached here.
    return ViewerFactory.createViewer((FilterController)this.first.get(), (ItemsCallback)this.second.get());
  }
}
