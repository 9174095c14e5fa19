/*
 * Static setters that each assign one dependency straight into a package-private field of
 * FileObserverService, with no checks. The service reads pathMapper, fileLookup, fileStateStore,
 * notifier, serviceProvider, syncSettings and watcherControl, so those must be set before
 * onStartCommand runs or a file event arrives.
 */
package com.belnonex.evmelix.background;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;


import app.common.ErrorNotifier;

import app.crypto.FileProcessingManager;

import app.remote.api.RemoteFileService;

import app.service2.ServiceRequester;

import app.storage3.FileStorage;
import app.storage3.RemoteStorage;

import settings.keys.PathProvider;

public abstract class FileObserverServiceInjector {
    public static void injectPreferences(FileObserverService fileObserverService, ApiClientWrapper apiClientWrapper) {
        fileObserverService.preferences = apiClientWrapper;
    }

    /**
     * pathMapper turns a File into the key used both for the remote lookup and for debouncing.
     */
    public static void injectPathMapper(FileObserverService fileObserverService, FileStorage fileStorage) {
        fileObserverService.pathMapper = fileStorage;
    }

    public static void injectFileLookup(FileObserverService fileObserverService, RemoteStorage remoteStorage) {
        fileObserverService.fileLookup = remoteStorage;
    }

    /**
     * notifier shows the sync-error message when an upload reports an error.
     */
    public static void injectNotifier(FileObserverService fileObserverService, ErrorNotifier errorNotifier) {
        fileObserverService.notifier = errorNotifier;
    }

    public static void injectFileStateStore(FileObserverService fileObserverService, RemoteFileService remoteFileService) {
        fileObserverService.fileStateStore = remoteFileService;
    }

    /**
     * watcherControl must be set before onStartCommand and onDestroy, which both report the
     * running state through it.
     */
    public static void injectWatcherControl(FileObserverService fileObserverService, FileObserverServiceManager watcherController) {
        fileObserverService.watcherControl = watcherController;
    }

    public static void injectIgnoreRules(FileObserverService fileObserverService, FileProcessingManager fileProcessingManager) {
        fileObserverService.ignoreRules = fileProcessingManager;
    }

    public static void injectServiceProvider(FileObserverService fileObserverService, ServiceRequester serviceRequester) {
        fileObserverService.serviceProvider = serviceRequester;
    }

    /**
     * syncSettings supplies the root folder whose directories onStartCommand watches.
     */
    public static void injectSyncSettings(FileObserverService fileObserverService, PathProvider pathProvider) {
        fileObserverService.syncSettings = pathProvider;
    }
}
