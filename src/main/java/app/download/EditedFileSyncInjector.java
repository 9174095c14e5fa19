/*
 * Static setters, each writing one package-private dependency field of an EditedFileSync.
 * SyncStarter reads pathMapper, repository and remote directly, and scheduleTransfer uses
 * transferFactory and jobManager.
 */
package app.download;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.ErrorNotifier;
import app.download5.FileOperationFactory;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.service2.ServiceRequester;
import app.storage3.RemoteStorage;

public abstract class EditedFileSyncInjector {
    public static void setRepository(EditedFileSync instance, ApiClientWrapper object) {
        instance.repository = object;
    }

    public static void setTransferFactory(EditedFileSync instance, FileOperationFactory object) {
        instance.transferFactory = object;
    }

    public static void setClient(EditedFileSync instance, RemoteStorage object) {
        instance.client = object;
    }

    public static void setNotifier(EditedFileSync instance, ErrorNotifier object) {
        instance.notifier = object;
    }

    public static void setLocalStore(EditedFileSync instance, RemoteFileService object) {
        instance.localStore = object;
    }

    public static void setJobManager(EditedFileSync instance, ServiceRequester object) {
        instance.jobManager = object;
    }

    /**
     * remote is passed to MetadataFetcher together with repository when SyncStarter runs.
     */
    public static void setRemote(EditedFileSync instance, ServiceLocator object) {
        instance.remote = object;
    }

    /**
     * pathMapper is needed by getTitle, getPath and SyncStarter, so it must be set before any of
     * them runs.
     */
    public static void setPathMapper(EditedFileSync instance, FileUploadTask.FileUploadTaskFactory object) {
        instance.pathMapper = object;
    }
}
