/*
 * Static setters through which injection fills the package-visible fields of a
 * RemotePickerFactory, one field each, storing the argument without checks. RemotePickerFactory
 * reads these fields only inside createViewForPath and its private helpers, so they must all be
 * set before the first view is built. If remoteDetector, pathTransformer or any of the three
 * providers is left unset, that build fails with NullPointerException when the field is
 * dereferenced.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.filter7.ConfigProvider;
import app.lifecycle2.Transformer;
import app.remote.api.RemoteResourceService;
import app.sorting.FileSorter;
import javax.inject.Provider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class RemotePickerFactoryInjector {
    public static void setPrimaryDataSource(RemotePickerFactory instance, Provider primaryDataSource) {
        instance.primaryDataSource = primaryDataSource;
    }

    public static void setRemoteDetector(RemotePickerFactory instance, ConfigProvider remoteDetector) {
        instance.remoteDetector = remoteDetector;
    }

    public static void setRootProvider(RemotePickerFactory instance, RemoteResourceService rootProvider) {
        instance.rootProvider = rootProvider;
    }

    public static void setPathTransformer(RemotePickerFactory instance, Transformer pathTransformer) {
        instance.pathTransformer = pathTransformer;
    }

    public static void setSecondaryDataSource(RemotePickerFactory instance, Provider secondaryDataSource) {
        instance.secondaryDataSource = secondaryDataSource;
    }

    public static void setSettingsManager(RemotePickerFactory instance, PreferenceSettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void setSortingProvider(RemotePickerFactory instance, Provider sortingProvider) {
        instance.sortingProvider = sortingProvider;
    }

    public static void setAnalytics(RemotePickerFactory instance, FileSorter analytics) {
        instance.analytics = analytics;
    }
}
