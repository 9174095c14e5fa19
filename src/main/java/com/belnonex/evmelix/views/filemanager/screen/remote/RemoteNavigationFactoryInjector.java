/*
 * Static setters that fill RemoteNavigationFactory's seven package-private injected fields, one
 * field per method, through package access. The three Lazy values are stored without calling
 * get(), so their targets are not created here, and the factory resolves them only when it builds
 * a view. No setter checks its argument, and a repeated call simply overwrites the field.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.remote.api.RemoteResourceService;

import app.filter7.ConfigProvider;

import app.sorting.FileSorter;

import dagger.Lazy;

public abstract class RemoteNavigationFactoryInjector {
    public static void setPresenterProvider(RemoteNavigationFactory target, Lazy presenterProvider) {
        target.presenterProvider = presenterProvider;
    }

    public static void setFeatureFlags(RemoteNavigationFactory target, ConfigProvider featureFlags) {
        target.featureFlags = featureFlags;
    }

    public static void setFileStore(RemoteNavigationFactory target, RemoteResourceService fileStore) {
        target.fileStore = fileStore;
    }

    public static void setViewProvider(RemoteNavigationFactory target, Lazy viewProvider) {
        target.viewProvider = viewProvider;
    }

    public static void setSettingsManager(RemoteNavigationFactory target, PreferenceSettingsManager settingsManager) {
        target.settingsManager = settingsManager;
    }

    public static void setCacheProvider(RemoteNavigationFactory target, Lazy cacheProvider) {
        target.cacheProvider = cacheProvider;
    }

    public static void setPathResolver(RemoteNavigationFactory target, FileSorter pathResolver) {
        target.pathResolver = pathResolver;
    }
}
