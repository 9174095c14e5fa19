/*
 * Static setters that write each injectable field of a PublicFilesView2 directly. Each one only
 * assigns its argument to the matching package-visible field of the target, so a caller can fill
 * the view's dependencies one by one without running AppComponent injection. None of them checks
 * its arguments, so a null parameter leaves that field null.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import app.filter7.ConfigProvider;

import app.storage3.RemoteStorage;

import app.view.ResultView;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import availability.NetworkAvailability;

/**
 * The constructor of PublicFilesView2 reads several of these fields, so they must be set before it
 * builds its child components.
 */
public abstract class PublicFilesInjector {
    public static void setNavigator(final PublicFilesView2 target, final RemoteStorage param) {
        target.navigator = param;
    }

    public static void setFileChecker(final PublicFilesView2 target, final ConfigProvider param) {
        target.fileChecker = param;
    }

    public static void setPresenter(final PublicFilesView2 target, final ResultView param) {
        target.presenter = param;
    }

    public static void setConnectivity(final PublicFilesView2 target, final NetworkAvailability param) {
        target.connectivity = param;
    }

    public static void setPreferenceSettingsManager(final PublicFilesView2 target, final PreferenceSettingsManager param) {
        target.preferenceSettingsManager = param;
    }
}
