/*
 * Static setters assign each injected collaborator of a RemoteFileListLoaderFactory directly to
 * its package-private field, which they can reach because they share its package. Each setter
 * overwrites any earlier value without checks. The factory's load methods read these fields, so
 * all five must be set before the factory loads.
 */
package app.remotefiles;

import display.ViewDisplayParamsProvider;

import app.storage3.RemoteStorage;

import directory.DirectoryFromCacheUseCase;
import directory.UpdatedDirectoryUseCase;

import availability.NetworkAvailability;

public abstract class RemoteFileListLoaderInjector {
    public static void setFileDeleter(RemoteFileListLoaderFactory remoteFileListLoaderFactory, RemoteStorage remoteStorage) {
        remoteFileListLoaderFactory.fileDeleter = remoteStorage;
    }

    public static void setSessionProvider(RemoteFileListLoaderFactory remoteFileListLoaderFactory, ViewDisplayParamsProvider viewDisplayParamsProvider) {
        remoteFileListLoaderFactory.sessionProvider = viewDisplayParamsProvider;
    }

    public static void setFileStore(RemoteFileListLoaderFactory remoteFileListLoaderFactory, DirectoryFromCacheUseCase directoryFromCacheUseCase) {
        remoteFileListLoaderFactory.fileStore = directoryFromCacheUseCase;
    }

    public static void setFilesRepository(RemoteFileListLoaderFactory remoteFileListLoaderFactory, UpdatedDirectoryUseCase updatedDirectoryUseCase) {
        remoteFileListLoaderFactory.filesRepository = updatedDirectoryUseCase;
    }

    public static void setNetworkStatus(RemoteFileListLoaderFactory remoteFileListLoaderFactory, NetworkAvailability networkAvailability) {
        remoteFileListLoaderFactory.networkStatus = networkAvailability;
    }
}
