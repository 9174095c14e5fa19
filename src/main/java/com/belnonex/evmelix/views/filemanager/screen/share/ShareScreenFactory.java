/*
 * Builds a new ShareScreen for each navigation request, together with a fresh ShareItemsController
 * that wraps a FeedPresenter over the DataSource. Most collaborators arrive already resolved. The
 * components builder and the cache clearer come as dagger.Lazy values and are resolved only inside
 * createView.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import android.content.Context;

import app.feed.FeedPresenter;
import app.filebrowser.sorting.SortOrderComparator;
import app.remote.api.ServiceLocator;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import files.sharing.LibraryQuery;
import data.DataSource;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.pagecache.CachedProviderClearer;
import navigation.ViewContainer;
import navigation.SearchScreenNavigationViewFactory;

public class ShareScreenFactory implements SearchScreenNavigationViewFactory {
    private final Context context;
    private final ApiClientWrapper accountStore;
    private final ServiceLocator fileLoader;
    private final LibraryQuery pathResolver;
    private final DataSource entityProvider;
    /**
     * Resolved through get on each createView and cast to EntityViewComponentsBuilder in
     * getEntityView.
     */
    private final dagger.Lazy entityViewProvider;
    private final dagger.Lazy actionProvider;
    private final PreferenceSettingsManager preferences;
    /**
     * Passed to every FeedPresenter this factory creates.
     */
    private final SortOrderComparator sharingService;

    public ShareScreenFactory(
            Context context,
            ApiClientWrapper accountStore,
            ServiceLocator fileLoader,
            LibraryQuery pathResolver,
            DataSource entityProvider,
            dagger.Lazy entityViewProvider,
            dagger.Lazy actionProvider,
            PreferenceSettingsManager preferences,
            SortOrderComparator sharingService
    ) {
        this.context = context;
        this.accountStore = accountStore;
        this.fileLoader = fileLoader;
        this.pathResolver = pathResolver;
        this.entityProvider = entityProvider;
        this.entityViewProvider = entityViewProvider;
        this.actionProvider = actionProvider;
        this.preferences = preferences;
        this.sharingService = sharingService;
    }

    private EntityViewComponentsBuilder getEntityView() {
        return (EntityViewComponentsBuilder) this.entityViewProvider.get();
    }

    @Override
    public NavigationView createView(
            Object model,
            ViewContainer navigator,
            NavigationView lastView
    ) {
        // One components builder serves both the screen and the FeedPresenter's view factory, so
        // both use the same instance.
        EntityViewComponentsBuilder componentsBuilder = getEntityView();
        // The nested supplier returns a supplier that loads the DataSource as an Observable, so
        // the load runs when that inner supplier is called, not here; lastView becomes the new
        // screen's parent.
        return new ShareScreen(
                context,
                model,
                navigator,
                lastView,
                componentsBuilder,
                new ShareItemsController(
                        accountStore,
                        fileLoader,
                        pathResolver,
                        new FeedPresenter(() -> () -> entityProvider.load().toObservable(), sharingService, componentsBuilder.getViewFactory()),
                        (CachedProviderClearer) actionProvider.get()
                ),
                preferences
        );
    }
}
