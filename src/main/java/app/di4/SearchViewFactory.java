/*
 * Exposes a SearchHistoryViewModel as a SearchHistoryModel through
 * FileManagerFactory.provideSearchView.
 */
package app.di4;

import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchViewFactory implements Factory<SearchHistoryModel> {
  private final Provider<SearchHistoryViewModel> provider;

  public SearchViewFactory(Provider<SearchHistoryViewModel> provider) {
    this.provider = provider;
  }

  public static SearchViewFactory create(Provider<SearchHistoryViewModel> provider) {
    return new SearchViewFactory(provider);
  }

  /**
   * Callers that already hold the view model can use this directly. A null result throws.
   */
  public static SearchHistoryModel provideSearch(SearchHistoryViewModel provider) {
    return Preconditions.checkNotNullFromProvides(FileManagerFactory.provideSearchView(provider));
  }

  @Override
  public SearchHistoryModel get() {
    // The view model is requested from the provider on each call.
    return provideSearch(provider.get());
  }
}
