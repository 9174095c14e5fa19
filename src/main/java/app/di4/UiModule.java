/*
 * Instance methods that build UI and sharing components, most by wrapping the given
 * ApiClientWrapper in a type-specific factory. createFileListView assembles a full
 * EntityViewComponentsBuilder from many inputs, and the bind methods adapt an existing object to
 * the interface asked for. The class keeps no fields, so one instance can serve every call.
 */
package app.di4;

import app.component.AppComponent;
import app.component.PreferenceSettingsSource;
import app.component.PreferenceSourceComponent;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.builder.RequestBuilderProvider;
import app.itemdecor.EntryAction;
import app.errordialog.ErrorDialogFactory;
import app.error.NetworkErrorMessage;
import app.error.RemoteFilesRetryErrorMessage;
import app.view3.ErrorViewFactory;
import app.events.EventBus;
import app.account.FeatureFlags;
import app.filetype2.FileTypeResolver;
import app.image.ImageRequest;
import app.imagesource.IconImageSourceFactory;
import ui.image.ImageSpec;
import app.itemview.ItemViewFactory;
import app.itemview.ThumbnailSize;
import app.layout.DefaultLayoutCallback;
import files.sharing.LibraryLoader;
import files.sharing.LibraryQuery;
import files.sharing.LibraryRepository;
import files.sharing.LibrarySnapshotSource;
import files.sharing.ShareRepository;
import app.links.LinkRequestFactory;
import app.mediatype.MediaThumbnailSize;
import app.placeholder.EmptyPlaceholderFactory;
import app.sharing.PublicLinkFactory;
import app.files.remote.RemoteDataSourceFactory;
import app.remote.api.RemoteFileService;
import app.result.Result;
import app.selection.SelectionHandler;
import app.selection.SelectionSource;
import app.fileinfo.ShareLinkCacheRepository;
import app.sharelink.ShareLinkRepository;
import app.share6.ShareRepositoryFactory;
import app.share6.ShareSessionFactory;
import shares.ShareLinkSourceFactory;
import shares.ShareListSourceFactory;
import app.viewfactory.ItemViewWrapper;
import app.filemanager.items.PlainViewFactory;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

public class UiModule {
    /**
     * Each of the one-line builders that take an ApiClientWrapper passes it into a new wrapper
     * object, so they share the client without sharing any other state.
     */
    app.files3.FileSourceFactory createNetworkLayer(ApiClientWrapper clientFactory2) {
        return new app.files3.FileSourceFactory(clientFactory2);
    }

    RemoteDataSourceFactory createQueueLayer(ApiClientWrapper cacheFactory) {
        return new RemoteDataSourceFactory(cacheFactory);
    }

    PublicLinkFactory createCacheLayer(ApiClientWrapper retryFactory3) {
        return new PublicLinkFactory(retryFactory3);
    }

    LinkRequestFactory createRetryLayer(ApiClientWrapper preferenceClientFactory) {
        return new LinkRequestFactory(preferenceClientFactory);
    }

    FeatureFlags createSyncOptions() {
        // The flag set is constant, not read from preferences, so every caller gets the same
        // FeatureFlags; changing behaviour means editing these setter calls.
        return new FeatureFlags.Builder().setDebugEnabled(false).setLoggingEnabled(true).setStrictMode(true).build();
    }

    EntityViewComponentsBuilder createFileListView(Context factory, AppComponent preferenceSettingsObserver, BitmapLoadTaskFactory accountInfoView, SelectionSource removeSharesView, RemoteFileService directoryModel, PreferenceSettingsManager pathResolver, EntryAction selectionModel, ImageRequest pathResolver2, ImageSpec selectionRequest, MediaThumbnailSize selectionState, ThumbnailSize component, EventBus circularProgressView, RequestBuilderProvider errorDialogFactory, FileTypeResolver errorMessage) {
        // Two separate PlainViewFactory instances, each in its own ItemViewWrapper, are built from
        // the same image request and spec, so the ItemViewFactory gets two independent item
        // factories plus the thumbnail size.
        ItemViewFactory selectedFactory = new ItemViewFactory(new ItemViewWrapper(new PlainViewFactory(pathResolver2, selectionRequest)), new ItemViewWrapper(new PlainViewFactory(pathResolver2, selectionRequest)), component);
        // The chain sets the AppComponent as view factory, the EntryAction as sort strategy, the
        // EventBus as dialog factory and the ItemViewFactory, wrapped by Result.of, as selection
        // holder; the error dialog nests a RemoteFilesRetryErrorMessage in a NetworkErrorMessage,
        // all on the same Context.
        return new EntityViewComponentsBuilder().setViewFactory(preferenceSettingsObserver).setErrorViewFactory(new ErrorViewFactory()).setIconSourceFactory(new IconImageSourceFactory(selectionState, accountInfoView, directoryModel, pathResolver, errorMessage)).setSelectionHandler(new SelectionHandler(removeSharesView)).setDefaultLayoutCallback(new DefaultLayoutCallback()).setSortStrategy(selectionModel).setSelectionHolder(Result.of(selectedFactory)).setDialogFactory(circularProgressView).setEmptyPlaceholderFactory(new EmptyPlaceholderFactory()).setErrorDialogFactory(new ErrorDialogFactory(factory, errorDialogFactory, new NetworkErrorMessage(factory, new RemoteFilesRetryErrorMessage(factory))));
    }

    AppComponent createPreferenceSource(PreferenceSettingsManager preferenceSettingsObserver) {
        // The manager is wrapped twice, first as a PreferenceSettingsSource, then in a
        // PreferenceSourceComponent so it can be returned as an AppComponent.
        return new PreferenceSourceComponent(new PreferenceSettingsSource(preferenceSettingsObserver));
    }

    ShareSessionFactory createAuthLayer(ApiClientWrapper shareSessionFactory2) {
        return new ShareSessionFactory(shareSessionFactory2);
    }

    ShareLinkSourceFactory createSessionLayer(ApiClientWrapper shareLinkSourceFactory) {
        return new ShareLinkSourceFactory(shareLinkSourceFactory);
    }

    ShareListSourceFactory createTokenLayer(ApiClientWrapper shareListSourceFactory2) {
        return new ShareListSourceFactory(shareListSourceFactory2);
    }

    ShareRepositoryFactory createStorageLayer(ApiClientWrapper shareRepositoryFactory) {
        return new ShareRepositoryFactory(shareRepositoryFactory);
    }

    LibrarySnapshotSource bindCallbacks(LibraryLoader listener) {
        // Returns the loader itself, typed as LibrarySnapshotSource; no new object is made, so
        // callers share the instance passed in.
        return listener;
    }

    LibraryRepository bindListener(ShareLinkRepository listener) {
        // Unlike the two pass-through bind methods, this wraps the ShareLinkRepository in a
        // ShareLinkCacheRepository, giving a new wrapper on each call.
        return new ShareLinkCacheRepository(listener);
    }

    LibraryQuery bindBuilder(ShareRepository builder) {
        // The ShareRepository is returned unchanged and only retyped as LibraryQuery.
        return builder;
    }
}
