/*
 * Supplies the search repository from SearchModule, which needs no inputs. Every get() calls the
 * module method again, so two calls on this factory produce two InMemorySearchRepository objects;
 * the sharing declared with @Singleton in the module does not come from this class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final SearchModule module;

  public SearchModule_ProvideSearchRepositoryFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(module);
  }

  public static SearchModule_ProvideSearchRepositoryFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchRepositoryFactory(module);
  }

  public static SearchRepository provideSearchRepository(SearchModule module) {
    // A null repository from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSearchRepository());
  }
}
