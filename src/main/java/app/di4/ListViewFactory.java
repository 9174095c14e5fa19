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
import app.viewfactory.ViewFactory;
import app.viewstate.ViewStateFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the full file manager view builder. It has the same eleven inputs as
 * FileListViewFactory but calls createFullFileManagerView.
 */
public final class ListViewFactory implements Factory {
    private final FileManagerViewModule module;
    private final Provider modelProvider;
    private final Provider clientProvider;
    private final Provider sourceProvider;
    private final Provider cacheProvider;
    private final Provider sessionProvider;
    private final Provider settingsProvider;
    private final Provider bridgeProvider;
    private final Provider eventProvider;
    private final Provider applicationContextProvider;
    private final Provider callbackProvider;
    private final Provider configProvider;

    public ListViewFactory(FileManagerViewModule module, Provider modelProvider, Provider clientProvider, Provider sourceProvider, Provider cacheProvider, Provider sessionProvider, Provider settingsProvider, Provider bridgeProvider, Provider eventProvider, Provider applicationContextProvider, Provider callbackProvider, Provider configProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.clientProvider = clientProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.bridgeProvider = bridgeProvider;
        this.eventProvider = eventProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.callbackProvider = callbackProvider;
        this.configProvider = configProvider;
    }

    public static ListViewFactory create(FileManagerViewModule module, Provider modelProvider, Provider clientProvider, Provider sourceProvider, Provider cacheProvider, Provider sessionProvider, Provider settingsProvider, Provider bridgeProvider, Provider eventProvider, Provider applicationContextProvider, Provider callbackProvider, Provider configProvider) {
        return new ListViewFactory(module, modelProvider, clientProvider, sourceProvider, cacheProvider, sessionProvider, settingsProvider, bridgeProvider, eventProvider, applicationContextProvider, callbackProvider, configProvider);
    }

    /**
     * The casts depend on provider order; swapping providers fails only when get runs.
     */
    @Override
    public EntityViewComponentsBuilder get() {
        return provide(this.module, (ImageSourceFactoryImpl) this.modelProvider.get(), (SelectionSource) this.clientProvider.get(), (ViewFactory) this.sourceProvider.get(), (EntryAction) this.cacheProvider.get(), (ActionsProvider) this.sessionProvider.get(), (ViewStateFactory) this.settingsProvider.get(), (ThumbnailSize) this.bridgeProvider.get(), (EventBus) this.eventProvider.get(), (Context) this.applicationContextProvider.get(), (RequestBuilderProvider) this.callbackProvider.get(), (AppComponent) this.configProvider.get());
    }

    /**
     * Parameter names do not match their types; the call passes arguments by position.
     */
    public static EntityViewComponentsBuilder provide(FileManagerViewModule instance, ImageSourceFactoryImpl imagePreviewSourceFactory, SelectionSource selectionSource, ViewFactory aboutFactory, EntryAction itemViewFactory, ActionsProvider actionsHelper, ViewStateFactory listViewPagination, ThumbnailSize imageNamingHelper, EventBus secondaryTitleBarView, Context context, RequestBuilderProvider listViewWithSelectionFactory, AppComponent listViewAction) {
        // Throws if the module returns null.
        return (EntityViewComponentsBuilder) Preconditions.checkNotNullFromProvides(instance.createFullFileManagerView(imagePreviewSourceFactory, selectionSource, aboutFactory, itemViewFactory, actionsHelper, listViewPagination, imageNamingHelper, secondaryTitleBarView, context, listViewWithSelectionFactory, listViewAction));
    }
}
