/*
 * Assembles the file manager's EntityViewComponentsBuilder variants and wires the remote file info
 * lookup chain. Four builder methods form a two-by-two grid. The recycled pool factory is either a
 * DefaultAdapterFactory or an ItemsAdapterFactory over the given ViewFactory. The rest is either a
 * DisplayParamsStore plus a NetworkErrorMessage chain, or a RejectAllFilter items adapter factory
 * plus the caller's Transformer for error text. forPreviews and forDetailView pass a builder
 * straight through. The remote side takes a RemoteFileInfoDao into RemoteFileInfoRepository2, then
 * RemoteFileInfoLookup, then ContentLoader, and the module keeps no fields.
 */
package app.di4;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.error.NetworkErrorMessage;
import app.error.RemoteFilesErrorMessage;
import app.fileinfo.RemoteFileInfoRepository;
import app.fileinfo.RemoteFileInfoRepository2;
import app.fileinfo3.FileInfoRepository;
import app.fileinfo3.RemoteFileInfoLookup;
import app.filelist.layout.ItemViewLayoutFactory;
import app.filelist.layout.ThumbnailSize;
import app.filemanager.items.ViewFactory;
import app.filter10.RejectAllFilter;
import app.image.ImageRequest;
import app.imagesource.ImageSourceFactoryImpl;
import app.itemdecor.EntryAction;
import app.lifecycle2.Transformer;
import app.crypto.ContentLoader;
import app.ordering.SortKeyProvider;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import app.remotefile.db.RemoteFileInfoDao;
import app.requests.RequestFactory;
import app.upload8.FileItemDiffCallback;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import settings.keys.CipherTransform;
import app.actions.ActionsProvider;
import util.result.Result;
import app.display.DisplayParams;
import app.layout.LayoutMode;
import app.dialogs.DialogFactory;
import app.component.AppComponent;
import app.adapters.DefaultAdapterFactory;
import app.adapters.ItemsAdapterFactory;
import app.displayparams.DisplayParamsStore;
import app.errorhandling.ErrorHandler;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

public class FileManagerModule3 {

    /**
     * Plain list variant: it uses the default adapter factory and a fresh DisplayParamsStore.
     * Refresh errors go through NetworkErrorMessage wrapping RemoteFilesErrorMessage, both bound
     * to applicationContext. appComponent goes to setViewFactory.
     */
    EntityViewComponentsBuilder createFileManagerView(
            ImageSourceFactoryImpl layoutModeFactory,
            ActionsProvider actionsProvider,
            EntryAction discardSortStrategy,
            DisplayParams displayParamHolder,
            LayoutMode layoutMode,
            ThumbnailSize thumbnailSize,
            DialogFactory dialogFactory,
            Context applicationContext,
            RequestBuilderProvider requestBuilderProvider,
            AppComponent appComponent
    ) {
        // Built once per call from display params, layout mode and thumbnail size, so no two
        // returned builders share a layout factory.
        ItemViewLayoutFactory layoutFactory = new ItemViewLayoutFactory(displayParamHolder, layoutMode, thumbnailSize);

        // The layout factory reaches the builder only wrapped in Result.of, as the selection
        // holder. The returned value is whatever the final setRefreshCallback call returns.
        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(layoutModeFactory)
                .setActionsProvider(actionsProvider)
                .setRecycledPoolFactory(new DefaultAdapterFactory())
                .setSortStrategy(discardSortStrategy)
                .setSelectionHolder(Result.of(layoutFactory))
                .setDialogFactory(dialogFactory)
                .setDisplayParamsStore(new DisplayParamsStore())
                .setRefreshCallback(new ErrorHandler(
                        applicationContext,
                        requestBuilderProvider,
                        new NetworkErrorMessage(applicationContext,
                                new RemoteFilesErrorMessage(applicationContext))));
    }

    /**
     * Returns the same reference it receives, with no copy and no change, so the preview binding
     * reuses the builder it is given.
     */
    EntityViewComponentsBuilder forPreviews(EntityViewComponentsBuilder parent) {
        return parent;
    }

    /**
     * Link variant: it keeps the default adapter factory but adds RejectAllFilter's shared
     * instance as the items adapter factory. It sets no DisplayParamsStore, and refresh errors go
     * through the supplied contextHelper instead of a NetworkErrorMessage chain.
     */
    EntityViewComponentsBuilder createFileManagerViewWithLinks(
            ImageSourceFactoryImpl layoutModeFactory,
            ActionsProvider actionsProvider,
            EntryAction discardSortStrategy,
            ImageRequest navigationStateFactory,
            DisplayParams displayParamHolder,
            LayoutMode layoutMode,
            ThumbnailSize thumbnailSize,
            DialogFactory dialogFactory,
            Context applicationContext,
            RequestBuilderProvider requestBuilderProvider,
            AppComponent appComponent,
            Transformer contextHelper
    ) {
        // As in every builder variant here, a new layout factory is made per call from the same
        // three display inputs.
        ItemViewLayoutFactory layoutFactory = new ItemViewLayoutFactory(displayParamHolder, layoutMode, thumbnailSize);

        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(layoutModeFactory)
                .setActionsProvider(actionsProvider)
                .setRecycledPoolFactory(new DefaultAdapterFactory())
                .setSortStrategy(discardSortStrategy)
                .setSelectionHolder(Result.of(layoutFactory))
                .setItemsAdapterFactory(RejectAllFilter.getInstance())
                .setDialogFactory(dialogFactory)
                .setRefreshCallback(new ErrorHandler(
                        applicationContext,
                        requestBuilderProvider,
                        contextHelper));
    }

    /**
     * Exposes the RemoteFileInfoRepository as a FileInfoRepository by returning the same object.
     */
    FileInfoRepository provideSyncService(RemoteFileInfoRepository location2) {
        return location2;
    }

    /**
     * Builds a new RemoteFileInfoRepository2 on each call, passing the DAO, the CipherTransform
     * and the SortKeyProvider in that constructor order.
     */
    RemoteResourceService provideRemoteInfoRepository(
            RemoteFileInfoDao remoteFileInfoDao,
            CipherTransform location,
            SortKeyProvider remoteFileInfoDaoAccess
            ) {
        return new RemoteFileInfoRepository2(remoteFileInfoDao, location, remoteFileInfoDaoAccess);
    }


    /**
     * Selection variant: it matches createFileManagerView except that the recycled pool factory is
     * an ItemsAdapterFactory. That factory combines a new FileItemDiffCallback with the given
     * ViewFactory.
     */
    EntityViewComponentsBuilder createFileManagerViewWithSelection(
            ImageSourceFactoryImpl layoutModeFactory,
            ActionsProvider actionsProvider,
            ViewFactory viewFactory,
            EntryAction discardSortStrategy,
            DisplayParams displayParamHolder,
            LayoutMode layoutMode,
            ThumbnailSize thumbnailSize,
            DialogFactory dialogFactory,
            Context applicationContext,
            RequestBuilderProvider requestBuilderProvider,
            AppComponent appComponent
    ) {
        ItemViewLayoutFactory layoutFactory = new ItemViewLayoutFactory(displayParamHolder, layoutMode, thumbnailSize);

        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(layoutModeFactory)
                .setActionsProvider(actionsProvider)
                .setRecycledPoolFactory(new ItemsAdapterFactory(new FileItemDiffCallback(), viewFactory))
                .setSortStrategy(discardSortStrategy)
                .setSelectionHolder(Result.of(layoutFactory))
                .setDialogFactory(dialogFactory)
                .setDisplayParamsStore(new DisplayParamsStore())
                .setRefreshCallback(new ErrorHandler(
                        applicationContext,
                        requestBuilderProvider,
                        new NetworkErrorMessage(applicationContext,
                                new RemoteFilesErrorMessage(applicationContext))));
    }

    /**
     * Same identity pass-through as forPreviews, used for the detail binding.
     */
    EntityViewComponentsBuilder forDetailView(EntityViewComponentsBuilder parent) {
        return parent;
    }

    /**
     * Horizontal variant, combining the other two choices. It takes the ItemsAdapterFactory with a
     * FileItemDiffCallback from the selection variant. From the link variant it takes
     * RejectAllFilter, error text through contextHelper, and no DisplayParamsStore.
     */
    EntityViewComponentsBuilder forHorizontalView(
            ImageSourceFactoryImpl layoutModeFactory,
            ActionsProvider actionsProvider,
            ViewFactory viewFactory,
            EntryAction discardSortStrategy,
            DisplayParams displayParamHolder,
            LayoutMode layoutMode,
            ThumbnailSize thumbnailSize,
            DialogFactory dialogFactory,
            Context applicationContext,
            RequestBuilderProvider requestBuilderProvider,
            AppComponent appComponent,
            Transformer contextHelper
    ) {
        ItemViewLayoutFactory layoutFactory = new ItemViewLayoutFactory(displayParamHolder, layoutMode, thumbnailSize);

        return new EntityViewComponentsBuilder()
                .setViewFactory(appComponent)
                .setLayoutModeFactory(layoutModeFactory)
                .setActionsProvider(actionsProvider)
                .setRecycledPoolFactory(new ItemsAdapterFactory(new FileItemDiffCallback(), viewFactory))
                .setSortStrategy(discardSortStrategy)
                .setSelectionHolder(Result.of(layoutFactory))
                .setItemsAdapterFactory(RejectAllFilter.getInstance())
                .setDialogFactory(dialogFactory)
                .setRefreshCallback(new ErrorHandler(
                        applicationContext,
                        requestBuilderProvider,
                        contextHelper));
    }


    /**
     * Wraps the remote resource service in a RemoteFileInfoLookup, which is the ServiceLocator
     * type that provideWorkerFactory takes as its second argument.
     */
    ServiceLocator provideServiceLocator(RemoteResourceService remoteInfoRepository) {
        return new RemoteFileInfoLookup(remoteInfoRepository);
    }

    /**
     * Builds a ContentLoader from the API client, the locator and the request factory in that
     * order. The parameter names do not follow their types, so wire these by type.
     */
    FileQueryService provideWorkerFactory(ApiClientWrapper remoteFileInfoRepository, ServiceLocator httpResponseHandler, RequestFactory responseHandlerFactory) {
        return new ContentLoader(remoteFileInfoRepository, httpResponseHandler, responseHandlerFactory);
    }
}
