package search.contract;

import Ap.e_2;

import search.filter.FilterController;

/**
 * Builds a new SearchPresenter on each get(), taking the FilterController from provider at that
 * moment.
 */
public final class SearchPresenterFactory implements e_2 {
  private final Qr.a_2 provider;

  public SearchPresenterFactory(Qr.a_2 provider) {
    this.provider = provider;
  }

  public static SearchPresenterFactory create(Qr.a_2 provider) {
    return new SearchPresenterFactory(provider);
  }

  public static SearchPresenter newInstance(FilterController repository) {
    return new SearchPresenter(repository);
  }

  @Override
  public SearchPresenter get() {
    // Throws ClassCastException if provider yields something other than a FilterController.
    return newInstance((FilterController)provider.get());
  }
}
