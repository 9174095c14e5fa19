/*
 * Static setters that write dependencies into package-visible fields of an EncryptedRemoteView,
 * one field per setter, storing each argument without checks. Most setter names differ from the
 * field they write: setDisplayNavigator fills dirInfoFactory, setFileActions fills
 * encryptionPolicy, setClipboardSource fills encryptionPresenter and setSelectionSource fills
 * fileSystemManager. Match a setter to its field by parameter type. Calling a setter a second time
 * overwrites the earlier value.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.filter7.ConfigProvider;
import app.storage3.RemoteStorage;
import app.view.ResultView;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import files.FileItemFormatter;
import availability.NetworkAvailability;

public abstract class RemoteScreenInjector {
    public static void setDisplayNavigator(EncryptedRemoteView encryptedRemoteView, RemoteStorage dirInfoFactory) {
        encryptedRemoteView.dirInfoFactory = dirInfoFactory;
    }

    public static void setFileActions(EncryptedRemoteView encryptedRemoteView, ConfigProvider encryptionPolicy) {
        encryptedRemoteView.encryptionPolicy = encryptionPolicy;
    }


    public static void setClipboardSource(EncryptedRemoteView encryptedRemoteView, ResultView encryptionPresenter) {
        encryptedRemoteView.encryptionPresenter = encryptionPresenter;
    }


    public static void setSelectionSource(EncryptedRemoteView encryptedRemoteView, FileItemFormatter fileSystemManager) {
        encryptedRemoteView.fileSystemManager = fileSystemManager;
    }


    public static void setConnectivityChecker(EncryptedRemoteView encryptedRemoteView, NetworkAvailability connectivityCheck) {
        encryptedRemoteView.connectivityCheck = connectivityCheck;
    }


    public static void setSettingsManager(EncryptedRemoteView encryptedRemoteView, PreferenceSettingsManager manager) {
        encryptedRemoteView.settingsManager = manager;
    }
}
