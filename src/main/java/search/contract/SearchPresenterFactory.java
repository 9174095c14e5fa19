/*
 * Dagger factory that builds a SearchPresenter from a provided FilterController through the
 * one-argument constructor, which uses the default state and a 1000 millisecond timeout.
 */
package search.contract;

import javax.inject.Provider;

import dagger.internal.Factory;

import search.filter.FilterController;

public final class SearchPresenterFactory implements Factory {
  private final Provider provider;

  public SearchPresenterFactory(Provider provider) {
    this.provider = provider;
  }

  public static SearchPresenterFactory create(Provider provider) {
    return new SearchPresenterFactory(provider);
  }

  public static SearchPresenter newInstance(FilterController repository) {
    return new SearchPresenter(repository);
  }

  @Override
  public SearchPresenter get() {
    return newInstance((FilterController)provider.get());
  }
}
