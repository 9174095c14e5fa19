/*
 * Dagger factory that builds a SearchHistoryModelImpl from a SearchHistoryRepository supplied by a
 * Provider. The static create wraps a provider in a new factory. get asks that provider for a
 * repository on every call and passes it to newInstance, the one place in this class that calls
 * the model constructor.
 */
package com.belnonex.evmelix.views.search;

import com.belnonex.evmelix.views.search.repository.SearchHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryModelImpl_Factory implements Factory<SearchHistoryModelImpl> {
  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  public SearchHistoryModelImpl_Factory(
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider) {
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
  }

  @Override
  public SearchHistoryModelImpl get() {
    // Each get call asks the provider again, so whether the model receives a shared or a new
    // repository depends on the provider's binding.
    return newInstance(searchHistoryRepositoryProvider.get());
  }

  public static SearchHistoryModelImpl_Factory create(
      Provider<SearchHistoryRepository> searchHistoryRepositoryProvider) {
    return new SearchHistoryModelImpl_Factory(searchHistoryRepositoryProvider);
  }

  public static SearchHistoryModelImpl newInstance(
      SearchHistoryRepository searchHistoryRepository) {
    return new SearchHistoryModelImpl(searchHistoryRepository);
  }
}
