package app.di4;

import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryViewModel;

/**
 * Factory turning a SearchHistoryViewModel into the SearchHistoryModel through FileManagerFactory.
 */
public final class SearchViewFactory implements Ap.e_2<SearchHistoryModel> {
  private final Qr.a_2<SearchHistoryViewModel> provider;

  public SearchViewFactory(Qr.a_2<SearchHistoryViewModel> provider) {
    this.provider = provider;
  }

  public static SearchViewFactory create(Qr.a_2<SearchHistoryViewModel> provider) {
    return new SearchViewFactory(provider);
  }

  /**
   * The view model is resolved by get before this call, so each call may receive a different
   * instance.
   */
  public static SearchHistoryModel provideSearch(SearchHistoryViewModel provider) {
    return Ap.h_2.d(FileManagerFactory.provideSearchView(provider));
  }

  @Override
  public SearchHistoryModel get() {
    return provideSearch(provider.get());
  }
}
