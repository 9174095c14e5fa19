package app.di4;

import app.search.SearchContentModel;

/**
 * Builds a SearchContentModel through ViewModelModule.
 */
public final class SearchContentModelFactory implements Ap.e_2<SearchContentModel> {
  private final ViewModelModule module;

  public SearchContentModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchContentModel get() {
    // The module creates a new model on each call.
    return provideSearchContentModel(module);
  }

  public static SearchContentModelFactory create(ViewModelModule module) {
    return new SearchContentModelFactory(module);
  }

  public static SearchContentModel provideSearchContentModel(ViewModelModule instance) {
    // No instance is shared unless something outside this factory caches it.
    return Ap.h_2.d(instance.provideSearchContentModel());
  }
}
