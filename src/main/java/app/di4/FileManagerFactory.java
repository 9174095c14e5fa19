/*
 * Static wiring helpers for the file manager screen. They build the toolbar model, create an
 * in-memory diff provider, pass through two search-history bindings, and assemble the entity
 * view's component builder. The methods keep no state. Each call creates new objects, except where
 * an argument is returned unchanged. The view builder combines injected collaborators with several
 * objects created inside that method, so those internal pieces are never shared between two
 * builders.
 */
package app.di4;

import android.content.Context;
import app.actions.ActionsProvider;
import app.buffer.MemoryStore;
import app.builder.RequestBuilderProvider;
import app.component.AppComponent;
import app.contextbar.ContextBarFactory;
import app.dialogs.DialogFactory;
import app.displaystore.DisplayParamsStore;
import app.error.NetworkErrorMessage;
import app.error.SearchErrorMessage;
import app.fileitem.EntityItemViewBinder;
import app.filelist.layout.FileItemListFactory;
import app.filelist.layout.ThumbnailSize;
import app.filemanager.spacing.FileItemViewFactory;
import app.filter7.NotStartsWithFilter;
import app.filter7.RootChildPredicate;
import app.itemdecor.EntryAction;
import app.filelist.layout.ItemViewLayoutFactory;
import app.items.ItemLoader;
import app.recycler.RecycledPoolFactory;
import app.refresh.RefreshCallbackImpl;
import app.remote.api.DiffProvider;
import app.result.Result;
import app.toolbar.ToolbarItemsProvider;
import app.toolbar.ToolbarModel;
import app.view3.LoadingViewFactory;
import files.FileItemFormatter;
import history.HistoryRepository;
import history.SearchHistoryRepository;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.screen.search.DisabledSearchOptions;
import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryViewModel;

public abstract class FileManagerFactory {

    /**
     * Returns the concrete ToolbarItemsProvider typed as ToolbarModel, with the five collaborators
     * passed straight through in declaration order.
     */
    static ToolbarModel createToolbarModel(ContextBarFactory contextBarFactory,
                                           NotStartsWithFilter notStartsWithFilter,
                                           ItemLoader itemLoader,
                                           FileItemFormatter fileItemFormatter,
                                           RootChildPredicate rootChildPredicate) {
        return new ToolbarItemsProvider(contextBarFactory, notStartsWithFilter, itemLoader, fileItemFormatter, rootChildPredicate);
    }

    /**
     * Each call returns a new MemoryStore, so results of separate calls share no stored state.
     */
    static DiffProvider createDiffProvider() {
        return new MemoryStore();
    }

    /**
     * Binds the search-history repository to HistoryRepository by returning the same instance it
     * was given, not a new object.
     */
    static HistoryRepository provideHistoryRepository(SearchHistoryRepository searchHistoryRepository) {
        return searchHistoryRepository;
    }

    /**
     * Same pattern: the given SearchHistoryViewModel is exposed as SearchHistoryModel unchanged.
     */
    static SearchHistoryModel provideSearchView(SearchHistoryViewModel searchHistoryViewModel) {
        return searchHistoryViewModel;
    }

    /**
     * Not every parameter reaches the builder directly. entityItemBinder, fileItemViewFactory and
     * emptyFolderIcon go into a FileItemListFactory, while context and requestBuilderProvider go
     * only into the refresh callback.
     */
    static EntityViewComponentsBuilder createFileManagerView(ItemViewLayoutFactory itemViewLayoutFactory,
                                                             ActionsProvider actionsProvider,
                                                             EntryAction entryAction,
                                                             EntityItemViewBinder entityItemBinder,
                                                             FileItemViewFactory fileItemViewFactory,
                                                             ThumbnailSize emptyFolderIcon,
                                                             DialogFactory dialogFactory,
                                                             Context context,
                                                             RequestBuilderProvider requestBuilderProvider,
                                                             AppComponent appComponent) {
        // appComponent becomes the view factory and entryAction the sort strategy. The
        // recycled-pool factory, DisabledSearchOptions placeholder, loading view factory and
        // display params store are created new on each call. The item list factory is wrapped by
        // Result.of before it becomes the selection holder. The refresh callback receives a
        // NetworkErrorMessage that wraps a SearchErrorMessage, both built on the same context. The
        // builder is returned without a build step, so the caller finishes construction.
        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(itemViewLayoutFactory)
                .setActionsProvider(actionsProvider)
                .setRecycledPoolFactory(new RecycledPoolFactory())
                .setSortStrategy(entryAction)
                .setPlaceholderFactory(new DisabledSearchOptions())
                .setSelectionHolder(Result.of(new FileItemListFactory(entityItemBinder, fileItemViewFactory, emptyFolderIcon)))
                .setDialogFactory(dialogFactory)
                .setItemsProvider(new LoadingViewFactory())
                .setDisplayParamsStore(new DisplayParamsStore())
                .setRefreshCallback(new RefreshCallbackImpl(
                        context,
                        requestBuilderProvider,
                        new NetworkErrorMessage(context, new SearchErrorMessage(context))));
    }
}
