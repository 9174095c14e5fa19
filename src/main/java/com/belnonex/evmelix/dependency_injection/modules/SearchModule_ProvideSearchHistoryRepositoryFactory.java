/*
 * Resolves a SearchHistoryRepositoryImpl and exposes it as a SearchHistoryRepository through
 * SearchModule.provideSearchHistoryRepository, which returns its argument unchanged. The binding
 * is unscoped in the module, so each get() yields whatever repositoryProvider gives at that
 * moment.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.search.repository.SearchHistoryRepository;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchHistoryRepositoryFactory implements Factory<SearchHistoryRepository> {
  private final SearchModule module;

  private final Provider<SearchHistoryRepositoryImpl> repositoryProvider;

  public SearchModule_ProvideSearchHistoryRepositoryFactory(SearchModule module,
      Provider<SearchHistoryRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    // The implementation is resolved before the module is called, so any failure while obtaining
    // it surfaces from repositoryProvider.get() rather than from the module.
    return provideSearchHistoryRepository(module, repositoryProvider.get());
  }

  public static SearchModule_ProvideSearchHistoryRepositoryFactory create(SearchModule module,
      Provider<SearchHistoryRepositoryImpl> repositoryProvider) {
    return new SearchModule_ProvideSearchHistoryRepositoryFactory(module, repositoryProvider);
  }

  public static SearchHistoryRepository provideSearchHistoryRepository(SearchModule module,
      SearchHistoryRepositoryImpl searchHistoryRepository) {
    // A null argument passes straight through the module and is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSearchHistoryRepository(searchHistoryRepository));
  }
}
