/*
 * Builds the grid form of the file manager EntityViewComponentsBuilder via
 * FileManagerViewModule.createFileManagerViewWithGrid. It resolves ten values from providers;
 * unlike FileListViewFactory and ListViewFactory it has no ViewFactory input, and the AppComponent
 * comes last. Construction only stores the providers, and get resolves each one on every call with
 * nothing cached.
 */
package app.di4;

import android.content.Context;

import app.actions.ActionsProvider;
import app.builder.RequestBuilderProvider;
import app.component.AppComponent;
import app.itemdecor.EntryAction;
import app.events.EventBus;
import app.imagesource.ImageSourceFactoryImpl;
import app.itemview.ThumbnailSize;
import app.selection.SelectionSource;
import app.viewstate.ViewStateFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileViewFactory2 implements Factory {
    private final FileManagerViewModule module;
    /**
     * By position in get, modelProvider gives the ImageSourceFactoryImpl, clientProvider the
     * SelectionSource, sourceProvider the EntryAction, cacheProvider the ActionsProvider,
     * sessionProvider the ViewStateFactory, settingsProvider the ThumbnailSize, bridgeProvider the
     * EventBus, contextProvider the Context, scopeProvider the RequestBuilderProvider and
     * configProvider the AppComponent; several of these field names map to other types than in
     * FileListViewFactory.
     */
    private final Provider modelProvider;
    private final Provider clientProvider;
    private final Provider sourceProvider;
    private final Provider cacheProvider;
    private final Provider sessionProvider;
    private final Provider settingsProvider;
    private final Provider bridgeProvider;
    private final Provider contextProvider;
    private final Provider scopeProvider;
    private final Provider configProvider;

    /**
     * Order matters: with raw providers a misplaced argument compiles and fails only as
     * ClassCastException in get.
     */
    public FileViewFactory2(FileManagerViewModule module, Provider modelProvider, Provider clientProvider, Provider sourceProvider, Provider cacheProvider, Provider sessionProvider, Provider settingsProvider, Provider bridgeProvider, Provider contextProvider, Provider scopeProvider, Provider configProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.clientProvider = clientProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.bridgeProvider = bridgeProvider;
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
    }

    public static FileViewFactory2 create(FileManagerViewModule module, Provider modelProvider, Provider clientProvider, Provider sourceProvider, Provider cacheProvider, Provider sessionProvider, Provider settingsProvider, Provider bridgeProvider, Provider contextProvider, Provider scopeProvider, Provider configProvider) {
        return new FileViewFactory2(module, modelProvider, clientProvider, sourceProvider, cacheProvider, sessionProvider, settingsProvider, bridgeProvider, contextProvider, scopeProvider, configProvider);
    }

    @Override
    public EntityViewComponentsBuilder get() {
        return provide(this.module, (ImageSourceFactoryImpl) this.modelProvider.get(), (SelectionSource) this.clientProvider.get(), (EntryAction) this.sourceProvider.get(), (ActionsProvider) this.cacheProvider.get(), (ViewStateFactory) this.sessionProvider.get(), (ThumbnailSize) this.settingsProvider.get(), (EventBus) this.bridgeProvider.get(), (Context) this.contextProvider.get(), (RequestBuilderProvider) this.scopeProvider.get(), (AppComponent) this.configProvider.get());
    }

    public static EntityViewComponentsBuilder provide(FileManagerViewModule instance, ImageSourceFactoryImpl imagePreviewSourceFactory, SelectionSource selectionSource, EntryAction itemViewFactory, ActionsProvider actionsHelper, ViewStateFactory listViewPagination, ThumbnailSize imageNamingHelper, EventBus secondaryTitleBarView, Context context, RequestBuilderProvider listViewWithSelectionFactory, AppComponent aboutFactory) {
        // A null result from the module surfaces here as NullPointerException from Dagger's check.
        return (EntityViewComponentsBuilder) Preconditions.checkNotNullFromProvides(instance.createFileManagerViewWithGrid(imagePreviewSourceFactory, selectionSource, itemViewFactory, actionsHelper, listViewPagination, imageNamingHelper, secondaryTitleBarView, context, listViewWithSelectionFactory, aboutFactory));
    }
}
