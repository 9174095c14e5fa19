package app.di2;

/**
 * The graph of the search screens, made once per activity's view-model store (see
 * app.activity2.ActivityComponentCache). Its inject methods join as the search screens compile.
 */
public interface SearchInjector {

    void inject(app.search2.RemoteFileMenuFragment remoteFileMenuFragment);

    void inject(app.sizing.CustomSizeDialog customSizeDialog);

    void inject(app.sizing.SizeRangeDialog sizeRangeDialog);

    void inject(app.timerange.TimeRangeDialog timeRangeDialog);

    interface Factory {
        SearchInjector create();
    }

    void inject(com.belnonex.evmelix.views.search.SearchHistoryView searchHistoryView);

    void inject(viewer.wiring.CategoryFilterDialog categoryFilterDialog);

    void inject(app.search.SearchContentFragment searchContentFragment);

    void inject(app.filter8.SearchFilterFragment searchFilterFragment);

    void inject(com.belnonex.evmelix.search.SearchActivity searchActivity);

    void injectSearchResults(com.belnonex.evmelix.views.filemanager.screen.search.SearchPresenter2 searchPresenter);
}
