package com.belnonex.evmelix.views.filemanager.screen.share;

import android.content.Context;

import app.filebrowser.sorting.SortOrderComparator;
import app.remote.api.ServiceLocator;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import files.sharing.LibraryQuery;
import data.DataSource;
import api.ApiClientWrapper;

/**
 * Holds providers for every factory dependency and resolves them when a factory is requested, so
 * each get() may see fresh instances.
 */
public final class ShareScreenFactoryProvider {
    private final Qr.a_2 accountStoreProvider;
    private final Qr.a_2 fileLoaderProvider;
    private final Qr.a_2 pathResolverProvider;
    private final Qr.a_2 entityProvider;
    private final Qr.a_2 entityViewProvider;
    private final Qr.a_2 actionProvider;
    private final Qr.a_2 preferencesProvider;
    private final Qr.a_2 sharingServiceProvider;

    public ShareScreenFactoryProvider(
            Qr.a_2 accountStoreProvider,
            Qr.a_2 fileLoaderProvider,
            Qr.a_2 pathResolverProvider,
            Qr.a_2 entityProvider,
            Qr.a_2 entityViewProvider,
            Qr.a_2 actionProvider,
            Qr.a_2 preferencesProvider,
            Qr.a_2 sharingServiceProvider
    ) {
        this.accountStoreProvider = accountStoreProvider;
        this.fileLoaderProvider = fileLoaderProvider;
        this.pathResolverProvider = pathResolverProvider;
        this.entityProvider = entityProvider;
        this.entityViewProvider = entityViewProvider;
        this.actionProvider = actionProvider;
        this.preferencesProvider = preferencesProvider;
        this.sharingServiceProvider = sharingServiceProvider;
    }

    /**
     * Static creation method equivalent to the constructor, with the arguments in the same order.
     */
    public static ShareScreenFactoryProvider create(
            Qr.a_2 accountStoreProvider,
            Qr.a_2 fileLoaderProvider,
            Qr.a_2 pathResolverProvider,
            Qr.a_2 entityProvider,
            Qr.a_2 entityViewProvider,
            Qr.a_2 actionProvider,
            Qr.a_2 preferencesProvider,
            Qr.a_2 sharingServiceProvider
    ) {
        return new ShareScreenFactoryProvider(
                accountStoreProvider, fileLoaderProvider, pathResolverProvider,
                entityProvider, entityViewProvider, actionProvider, preferencesProvider,
                sharingServiceProvider
        );
    }

    /**
     * Builds a factory from already resolved values; argument order must match the
     * ShareScreenFactory constructor.
     */
    public static ShareScreenFactory newFactory(
            Context context,
            ApiClientWrapper accountStore,
            ServiceLocator fileLoader,
            LibraryQuery pathResolver,
            DataSource entityProvider,
            zp.a_2 entityViewProvider,
            zp.a_2 actionProvider,
            PreferenceSettingsManager preferences,
            SortOrderComparator sharingService
    ) {
        return new ShareScreenFactory(
                context, accountStore, fileLoader, pathResolver,
                entityProvider, entityViewProvider, actionProvider, preferences, sharingService
        );
    }

    /**
     * The context is supplied per call rather than held, so one provider can serve several
     * contexts.
     */
    public ShareScreenFactory get(Context context) {
        return newFactory(
                context,
                (ApiClientWrapper) accountStoreProvider.get(),
                (ServiceLocator) fileLoaderProvider.get(),
                (LibraryQuery) pathResolverProvider.get(),
                (DataSource) entityProvider.get(),
                Ap.d_2.b(entityViewProvider),
                Ap.d_2.b(actionProvider),
                (PreferenceSettingsManager) preferencesProvider.get(),
                (SortOrderComparator) sharingServiceProvider.get()
        );
    }
}
