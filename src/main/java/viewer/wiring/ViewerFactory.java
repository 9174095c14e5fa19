package viewer.wiring;

import Ap.e_2;

import app.di.presenter.ItemsCallback;
import search.filter.FilterController;

/**
 * Makes a new NavigationItem on every get() call. first must return a FilterController and second
 * must return an ItemsCallback, or the casts throw.
 */
public final class ViewerFactory implements e_2 {
  private final Qr.a_2 first;
  private final Qr.a_2 second;

  public ViewerFactory(Qr.a_2 first, Qr.a_2 second) {
    this.first = first;
    this.second = second;
  }

  public static ViewerFactory create(Qr.a_2 first, Qr.a_2 second) {
    return new ViewerFactory(first, second);
  }

  public static NavigationItem createViewer(FilterController filterController, ItemsCallback presenter) {
    return new NavigationItem(filterController, presenter);
  }

  @Override
  public NavigationItem get() {
    // Both providers are queried again on each call, so nothing is cached here.
    return ViewerFactory.createViewer((FilterController)this.first.get(), (ItemsCallback)this.second.get());
  }
}
