/*
 * Resolves a SearchHistoryModelImpl and returns it as the SearchHistoryModel through
 * SearchModule.provideSearchHistoryModel, which passes it through unchanged, and null-checks the
 * result. This class does not apply the module's @Singleton itself, so each get() asks
 * modelProvider again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchHistoryModelFactory implements Factory<SearchHistoryModel> {
  private final SearchModule module;

  private final Provider<SearchHistoryModelImpl> modelProvider;

  public SearchModule_ProvideSearchHistoryModelFactory(SearchModule module,
      Provider<SearchHistoryModelImpl> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchHistoryModel get() {
    return provideSearchHistoryModel(module, modelProvider.get());
  }

  public static SearchModule_ProvideSearchHistoryModelFactory create(SearchModule module,
      Provider<SearchHistoryModelImpl> modelProvider) {
    return new SearchModule_ProvideSearchHistoryModelFactory(module, modelProvider);
  }

  public static SearchHistoryModel provideSearchHistoryModel(SearchModule module,
      SearchHistoryModelImpl searchHistoryModel) {
    // A null implementation passes straight through the module and is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSearchHistoryModel(searchHistoryModel));
  }
}
