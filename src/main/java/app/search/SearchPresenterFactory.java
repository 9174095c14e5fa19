/*
 * Dagger factory for SearchViewModel that pairs a SearchContentModel with a SearchContract.
 */
package app.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import search.contract.SearchContract;

/**
 * Builds a new SearchViewModel on every get() call, using values taken from both providers at that
 * moment.
 */
public final class SearchPresenterFactory implements Factory {
  private final Provider modelProvider;
  private final Provider dataProvider;

  public SearchPresenterFactory(Provider modelProvider, Provider dataProvider) {
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each provider's value is cast to its expected type, so a wrong type throws
    // ClassCastException before the view model is built.
    return newInstance((SearchContentModel) modelProvider.get(), (SearchContract) dataProvider.get());
  }

  /**
   * Argument order matters: the first provider must yield the model and the second the contract.
   */
  public static SearchPresenterFactory create(Provider modelProvider, Provider dataProvider) {
    return new SearchPresenterFactory(modelProvider, dataProvider);
  }

  public static SearchViewModel newInstance(SearchContentModel model, SearchContract data) {
    return new SearchViewModel(model, data);
  }
}
