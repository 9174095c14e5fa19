/*
 * Supplies a SearchContentModel from ViewModelModule.provideSearchContentModel. That module method
 * builds a new SearchContentModel on every call, so each get() yields a distinct instance unless a
 * caller caches it.
 */
package app.di4;

import app.search.SearchContentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContentModelFactory implements Factory<SearchContentModel> {
  private final ViewModelModule module;

  public SearchContentModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchContentModel get() {
    return provideSearchContentModel(module);
  }

  public static SearchContentModelFactory create(ViewModelModule module) {
    return new SearchContentModelFactory(module);
  }

  public static SearchContentModel provideSearchContentModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchContentModel());
  }
}
