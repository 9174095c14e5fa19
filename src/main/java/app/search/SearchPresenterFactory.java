package app.search;

import Ap.e_2;
import Qr.a_2;

import search.contract.SearchContract;

/**
 * Builds a new SearchPresenter on every get() call, using values taken from both providers at that
 * moment.
 */
public final class SearchPresenterFactory implements e_2 {
  private final a_2 modelProvider;
  private final a_2 dataProvider;

  public SearchPresenterFactory(a_2 modelProvider, a_2 dataProvider) {
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SearchPresenter get() {
    // The casts throw ClassCastException if a provider returns some other type.
    return newInstance((SearchContentModel) modelProvider.get(), (SearchContract) dataProvider.get());
  }

  public static SearchPresenterFactory create(a_2 modelProvider, a_2 dataProvider) {
    return new SearchPresenterFactory(modelProvider, dataProvider);
  }

  public static SearchPresenter newInstance(SearchContentModel model, SearchContract data) {
    return new SearchPresenter(model, data);
  }
}
