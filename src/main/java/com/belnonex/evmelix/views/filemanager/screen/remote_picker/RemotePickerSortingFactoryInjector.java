/*
 * Static setters through which injection writes the package-visible fields of a
 * RemotePickerSortingFactory, one field each and with no checks. setSortPreferences matters most:
 * the factory's constructor builds its BasePathResolver from sortPreferences right after
 * requesting injection, so this field must be written during that injection call, not later. The
 * remaining fields are read only while a view is being built.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.filter7.ConfigProvider;
import app.remote.api.RemoteResourceService;
import app.sorting.FileSorter;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import settings.keys.PathProvider;
import javax.inject.Provider;

public abstract class RemotePickerSortingFactoryInjector {
    public static void setPrimaryDataSource(RemotePickerSortingFactory instance, Provider primaryDataSource) {
        instance.primaryDataSource = primaryDataSource;
    }

    public static void setRemoteDetector(RemotePickerSortingFactory instance, ConfigProvider remoteDetector) {
        instance.remoteDetector = remoteDetector;
    }

    public static void setRootProvider(RemotePickerSortingFactory instance, RemoteResourceService rootProvider) {
        instance.rootProvider = rootProvider;
    }

    public static void setSecondaryDataSource(RemotePickerSortingFactory instance, Provider secondaryDataSource) {
        instance.secondaryDataSource = secondaryDataSource;
    }

    public static void setSortPreferences(RemotePickerSortingFactory instance, PathProvider sortPreferences) {
        instance.sortPreferences = sortPreferences;
    }

    public static void setSettingsManager(RemotePickerSortingFactory instance, PreferenceSettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void setSortingProvider(RemotePickerSortingFactory instance, Provider sortingProvider) {
        instance.sortingProvider = sortingProvider;
    }

    public static void setAnalytics(RemotePickerSortingFactory instance, FileSorter analytics) {
        instance.analytics = analytics;
    }
}
