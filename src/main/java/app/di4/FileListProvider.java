/*
 * Assembles an EntityViewComponentsBuilder by passing twelve dependencies, in a fixed positional
 * order, to FileManagerModule3.createFullFileManagerView. The module is held as one instance. The
 * other twelve come from providers that get() resolves each time it is called, casting each value
 * to the type provideFileList expects. ViewModelProvider consumes this same builder type and
 * passes it through passThroughSelectionView.
 */
package app.di4;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.filelist.layout.ThumbnailSize;
import app.filemanager.items.ViewFactory;
import app.imagesource.ImageSourceFactoryImpl;
import app.itemdecor.EntryAction;
import app.lifecycle2.Transformer;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

import prefs.AppComponent;
import sorting.SortOrder;
import liststate.ListState;
import settingsdata.SettingsData;
import client.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileListProvider
    implements Factory {

    private final FileManagerModule3 viewComponent;

    /**
     * Supplies the ImageSourceFactoryImpl. Several provider names here do not match their types,
     * so the casts in get() are the reliable map from field to dependency.
     */
    private final Provider fileSortProvider;

    /**
     * Supplies the ApiClient.
     */
    private final Provider clientProvider;

    /**
     * Supplies the ViewFactory, passed as the session argument.
     */
    private final Provider sessionProvider;

    /**
     * Supplies the EntryAction, passed as the upload argument.
     */
    private final Provider uploadProvider;

    /**
     * Supplies the ListState, passed as the network argument.
     */
    private final Provider networkProvider;

    /**
     * Supplies the SortOrder, passed as the cache argument.
     */
    private final Provider cacheProvider;

    /**
     * Supplies the ThumbnailSize, passed as the link argument.
     */
    private final Provider linkProvider;

    /**
     * Supplies the SettingsData, passed as the storage argument.
     */
    private final Provider storageProvider;

    private final Provider contextProvider;

    /**
     * Supplies the RequestBuilderProvider, passed as the settings argument.
     */
    private final Provider settingsProvider;

    /**
     * Supplies the AppComponent, passed as the settingsData argument.
     */
    private final Provider settingsDataProvider;

    /**
     * Supplies the Transformer, passed as the path argument.
     */
    private final Provider pathProvider;

    /**
     * The thirteen parameters are stored unchanged, and create and get() rely on this exact order.
     * Because every provider has the plain Provider type, swapping two of them still compiles and
     * fails only at the casts at runtime.
     */
    public FileListProvider(FileManagerModule3 viewComponent,
            Provider fileSortProvider, Provider clientProvider,
            Provider sessionProvider, Provider uploadProvider,
            Provider networkProvider, Provider cacheProvider,
            Provider linkProvider, Provider storageProvider,
            Provider contextProvider, Provider settingsProvider,
            Provider settingsDataProvider, Provider pathProvider) {
        this.viewComponent = viewComponent;
        this.fileSortProvider = fileSortProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.uploadProvider = uploadProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.linkProvider = linkProvider;
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.settingsDataProvider = settingsDataProvider;
        this.pathProvider = pathProvider;
    }

    public static FileListProvider create(FileManagerModule3 viewComponent,
            Provider fileSortProvider, Provider clientProvider,
            Provider sessionProvider, Provider uploadProvider,
            Provider networkProvider, Provider cacheProvider,
            Provider linkProvider, Provider storageProvider,
            Provider contextProvider, Provider settingsProvider,
            Provider settingsDataProvider, Provider pathProvider) {
        return new FileListProvider(viewComponent, fileSortProvider, clientProvider, sessionProvider, uploadProvider, networkProvider, cacheProvider, linkProvider, storageProvider, contextProvider, settingsProvider, settingsDataProvider, pathProvider);
    }

    public static EntityViewComponentsBuilder provideFileList(
            FileManagerModule3 instance, ImageSourceFactoryImpl fileSort,
            ApiClient client, ViewFactory session, EntryAction upload,
            ListState network, SortOrder cache, ThumbnailSize link,
            SettingsData storage, Context context, RequestBuilderProvider settings,
            AppComponent settingsData, Transformer path) {
        return Preconditions.checkNotNullFromProvides(instance.createFullFileManagerView(fileSort, client, session, upload, network, cache, link, storage, context, settings, settingsData, path));
    }

    @Override
    public EntityViewComponentsBuilder get() {
        // Java evaluates the arguments left to right, so each provider is asked once per call in
        // argument order. The first provider that yields the wrong type stops the call with
        // ClassCastException before the module runs.
        return provideFileList(viewComponent, (ImageSourceFactoryImpl) fileSortProvider.get(), (ApiClient) clientProvider.get(), (ViewFactory) sessionProvider.get(), (EntryAction) uploadProvider.get(), (ListState) networkProvider.get(), (SortOrder) cacheProvider.get(), (ThumbnailSize) linkProvider.get(), (SettingsData) storageProvider.get(), (Context) contextProvider.get(), (RequestBuilderProvider) settingsProvider.get(), (AppComponent) settingsDataProvider.get(), (Transformer) pathProvider.get());
    }
}
