/*
 * Factory that builds SearchHistoryViewModel instances from two providers, one for the
 * HistoryRepository and one for the ServiceListener; create and the constructor are
 * interchangeable ways to obtain it.
 */
package app.search.history;

import injection.Factory;

import com.belnonex.evmelix.views.search.SearchHistoryViewModel;

import history.HistoryRepository;

import analytics4.ServiceListener;

public final class SearchHistoryPresenterFactory implements Factory<SearchHistoryViewModel> {
  private final provider.Provider<HistoryRepository> historyProvider;
  private final provider.Provider<ServiceListener> queryProvider;

  public SearchHistoryPresenterFactory(provider.Provider<HistoryRepository> historyProvider,
      provider.Provider<ServiceListener> queryProvider) {
    this.historyProvider = historyProvider;
    this.queryProvider = queryProvider;
  }

  public static SearchHistoryPresenterFactory create(provider.Provider<HistoryRepository> historyProvider,
      provider.Provider<ServiceListener> queryProvider) {
    return new SearchHistoryPresenterFactory(historyProvider, queryProvider);
  }

  /**
   * Static entry that builds directly from ready values, bypassing the providers.
   */
  public static SearchHistoryViewModel newInstance(HistoryRepository history, ServiceListener query) {
    return new SearchHistoryViewModel(history, query);
  }

  @Override
  public SearchHistoryViewModel get() {
    // Each call reads both providers and constructs a new view model, so instances are never
    // shared between calls.
    return newInstance(historyProvider.get(), queryProvider.get());
  }
}
