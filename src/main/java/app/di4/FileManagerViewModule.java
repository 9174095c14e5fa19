/*
 * Four builder recipes for the file-manager entity view that share one skeleton and differ in two
 * choices. The first is which recycled-pool factory is installed; the second is whether the
 * builder gets a display-params store or the RejectAllFilter items-adapter factory. Each call
 * creates a fresh pool factory, layout factory, display-params store and refresh callback, while
 * the injected arguments are passed through as given. In every variant the refresh callback
 * reports errors through a NetworkErrorMessage that falls back to a FallbackErrorMessage.
 */
package app.di4;

import android.content.Context;

import app.builder.RequestBuilderProvider;

import app.component.AppComponent;

import app.dialogs.DialogFactory;

import app.displayparams.DisplayParamsStoreImpl;

import app.entityactions.ActionsProvider;

import app.error.FallbackErrorMessage;
import app.error.NetworkErrorMessage;

import app.filelist.layout.ItemViewLayoutFactory;
import app.filelist.layout.ThumbnailSize;

import app.filter10.RejectAllFilter;

import app.imagesource.ImageSourceFactoryImpl;

import app.itemdecor.EntryAction;

import app.layout.LayoutProvider;

import app.recycler.RecycledPoolFactoryImpl;
import app.recycler.SelectionRecycledPoolFactory;

import app.refresh.RefreshCallbackImpl;

import app.resources.ItemResources;

import app.upload8.FileItemDiffCallback;

import app.util.Result;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

public class FileManagerViewModule {
    /**
     * Installs a plain RecycledPoolFactoryImpl plus a DisplayParamsStoreImpl and sets no
     * items-adapter factory. FileManagerViewFactory uses this variant.
     */
    EntityViewComponentsBuilder createBasicFileManagerView(ImageSourceFactoryImpl imageSourceFactory, ActionsProvider navigation, EntryAction sort, LayoutProvider layoutProvider, ItemResources itemResources, ThumbnailSize thumbnailSize, DialogFactory dialogFactory, Context context, RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
        // The AppComponent goes to setViewFactory and the ImageSourceFactoryImpl goes to
        // setLayoutModeFactory. The layout provider, item resources and thumbnail size are
        // combined into one ItemViewLayoutFactory, which Result.of wraps as the selection holder.
        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(imageSourceFactory)
                .setActionsProvider(navigation)
                .setRecycledPoolFactory(new RecycledPoolFactoryImpl())
                .setSortStrategy(sort)
                .setSelectionHolder(Result.of(new ItemViewLayoutFactory(layoutProvider, itemResources, thumbnailSize)))
                .setDialogFactory(dialogFactory)
                .setDisplayParamsStore(new DisplayParamsStoreImpl())
                .setRefreshCallback(new RefreshCallbackImpl(context, requestBuilderProvider, new NetworkErrorMessage(context, new FallbackErrorMessage(context))));
    }

    /**
     * Same as the basic variant, except that it sets RejectAllFilter's shared instance as the
     * items-adapter factory and sets no display-params store.
     */
    EntityViewComponentsBuilder createFileManagerViewWithGrid(ImageSourceFactoryImpl imageSourceFactory, ActionsProvider navigation, EntryAction sort, LayoutProvider layoutProvider, ItemResources itemResources, ThumbnailSize thumbnailSize, DialogFactory dialogFactory, Context context, RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(imageSourceFactory)
                .setActionsProvider(navigation)
                .setRecycledPoolFactory(new RecycledPoolFactoryImpl())
                .setSortStrategy(sort)
                .setSelectionHolder(Result.of(new ItemViewLayoutFactory(layoutProvider, itemResources, thumbnailSize)))
                .setItemsAdapterFactory(RejectAllFilter.getInstance())
                .setDialogFactory(dialogFactory)
                .setRefreshCallback(new RefreshCallbackImpl(context, requestBuilderProvider, new NetworkErrorMessage(context, new FallbackErrorMessage(context))));
    }

    /**
     * Takes an extra ViewFactory as its third argument and pairs it with a new
     * FileItemDiffCallback in a SelectionRecycledPoolFactory. Like the basic variant, it installs
     * a display-params store and no items-adapter factory.
     */
    EntityViewComponentsBuilder createFileManagerViewWithSelection(ImageSourceFactoryImpl imageSourceFactory, ActionsProvider navigation, app.filemanager.items.ViewFactory viewFactory, EntryAction sort, LayoutProvider layoutProvider, ItemResources itemResources, ThumbnailSize thumbnailSize, DialogFactory dialogFactory, Context context, RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(imageSourceFactory)
                .setActionsProvider(navigation)
                .setRecycledPoolFactory(new SelectionRecycledPoolFactory(new FileItemDiffCallback(), viewFactory))
                .setSortStrategy(sort)
                .setSelectionHolder(Result.of(new ItemViewLayoutFactory(layoutProvider, itemResources, thumbnailSize)))
                .setDialogFactory(dialogFactory)
                .setDisplayParamsStore(new DisplayParamsStoreImpl())
                .setRefreshCallback(new RefreshCallbackImpl(context, requestBuilderProvider, new NetworkErrorMessage(context, new FallbackErrorMessage(context))));
    }

    /**
     * Combines the selection pool of createFileManagerViewWithSelection with the RejectAllFilter
     * items-adapter factory of createFileManagerViewWithGrid and sets no display-params store. Its
     * parameter list matches createFileManagerViewWithSelection.
     */
    EntityViewComponentsBuilder createFullFileManagerView(ImageSourceFactoryImpl imageSourceFactory, ActionsProvider navigation, app.filemanager.items.ViewFactory viewFactory, EntryAction sort, LayoutProvider layoutProvider, ItemResources itemResources, ThumbnailSize thumbnailSize, DialogFactory dialogFactory, Context context, RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(imageSourceFactory)
                .setActionsProvider(navigation)
                .setRecycledPoolFactory(new SelectionRecycledPoolFactory(new FileItemDiffCallback(), viewFactory))
                .setSortStrategy(sort)
                .setSelectionHolder(Result.of(new ItemViewLayoutFactory(layoutProvider, itemResources, thumbnailSize)))
                .setItemsAdapterFactory(RejectAllFilter.getInstance())
                .setDialogFactory(dialogFactory)
                .setRefreshCallback(new RefreshCallbackImpl(context, requestBuilderProvider, new NetworkErrorMessage(context, new FallbackErrorMessage(context))));
    }
}
