/*
 * Holds one javax.inject.Provider per dependency of ShareScreenFactory and resolves them only when
 * get is called with a Context. Each get call builds a new ShareScreenFactory from freshly fetched
 * values; whether those are new objects depends on each provider. Two providers are wrapped with
 * DoubleCheck.lazy instead of being fetched, so their values are resolved on first use inside the
 * factory and then reused by that Lazy. Because the providers are raw types, every value is cast
 * on the way out, and a binding of the wrong type fails with ClassCastException inside get.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import android.content.Context;

import app.filebrowser.sorting.SortOrderComparator;
import app.remote.api.ServiceLocator;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import files.sharing.LibraryQuery;
import data.DataSource;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class ShareScreenFactoryProvider {
    /**
     * Each provider is stored unresolved; the constructor calls none of them.
     */
    private final javax.inject.Provider accountStoreProvider;
    private final javax.inject.Provider fileLoaderProvider;
    private final javax.inject.Provider pathResolverProvider;
    private final javax.inject.Provider entityProvider;
    private final javax.inject.Provider entityViewProvider;
    private final javax.inject.Provider actionProvider;
    private final javax.inject.Provider preferencesProvider;
    private final javax.inject.Provider sharingServiceProvider;

    public ShareScreenFactoryProvider(
            javax.inject.Provider accountStoreProvider,
            javax.inject.Provider fileLoaderProvider,
            javax.inject.Provider pathResolverProvider,
            javax.inject.Provider entityProvider,
            javax.inject.Provider entityViewProvider,
            javax.inject.Provider actionProvider,
            javax.inject.Provider preferencesProvider,
            javax.inject.Provider sharingServiceProvider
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
     * Static creation path that builds the same object as the constructor.
     */
    public static ShareScreenFactoryProvider create(
            javax.inject.Provider accountStoreProvider,
            javax.inject.Provider fileLoaderProvider,
            javax.inject.Provider pathResolverProvider,
            javax.inject.Provider entityProvider,
            javax.inject.Provider entityViewProvider,
            javax.inject.Provider actionProvider,
            javax.inject.Provider preferencesProvider,
            javax.inject.Provider sharingServiceProvider
    ) {
        return new ShareScreenFactoryProvider(
                accountStoreProvider, fileLoaderProvider, pathResolverProvider,
                entityProvider, entityViewProvider, actionProvider, preferencesProvider,
                sharingServiceProvider
        );
    }

    /**
     * Builds a factory straight from already resolved values, bypassing the stored providers.
     */
    public static ShareScreenFactory newFactory(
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
        return new ShareScreenFactory(
                context, accountStore, fileLoader, pathResolver,
                entityProvider, entityViewProvider, actionProvider, preferences, sharingService
        );
    }

    /**
     * No field supplies the Context, so the caller passes it on each call.
     */
    public ShareScreenFactory get(Context context) {
        // entityViewProvider and actionProvider become Lazy wrappers, which delays them until
        // createView; the others are fetched right away, in argument order.
        return newFactory(
                context,
                (ApiClientWrapper) accountStoreProvider.get(),
                (ServiceLocator) fileLoaderProvider.get(),
                (LibraryQuery) pathResolverProvider.get(),
                (DataSource) entityProvider.get(),
                dagger.internal.DoubleCheck.lazy(entityViewProvider),
                dagger.internal.DoubleCheck.lazy(actionProvider),
                (PreferenceSettingsManager) preferencesProvider.get(),
                (SortOrderComparator) sharingServiceProvider.get()
        );
    }
}
