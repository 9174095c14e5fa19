/*
 * Static setters that fill each of FileMoveTask's seven package-private injected fields from a
 * supplied value. FileMoveTask's constructor injects before storing the destination name.
 * moveFile, buildMoveRequest and handleMoveResult read these fields, so all of them must be set
 * before onLoaded runs. folderWriter is the Scheduler the follow-up requests subscribe on.
 */
package app.file.transfer;

import io.reactivex.rxjava3.core.Scheduler;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.eventbus.EventBus;
import app.evrimex.move.MoveTaskFactory;
import app.remote.api.RemoteResourceService;
import app.storage3.RemoteStorage;
import files.sharing.LibraryRepository;

public abstract class FileMoveTaskInjector {
    public static void injectFileStore(FileMoveTask inst,  ApiClientWrapper fileStoreParam) {
        inst.fileStore= fileStoreParam;
    }

    public static void injectRemoteStorage(FileMoveTask inst,  RemoteStorage remoteStorageParam) {
        inst.remoteStorage= remoteStorageParam;
    }

    public static void injectFolderWriter(FileMoveTask inst,  Scheduler folderWriterParam) {
        inst.folderWriter= folderWriterParam;
    }

    public static void injectFileService(FileMoveTask inst,  MoveTaskFactory fileServiceParam) {
        inst.fileService= fileServiceParam;
    }

    public static void injectMoveCallback(FileMoveTask inst,  EventBus moveCallbackParam) {
        inst.moveCallback= moveCallbackParam;
    }

    public static void injectFileLoader(FileMoveTask inst,  RemoteResourceService fileLoaderParam) {
        inst.fileLoader= fileLoaderParam;
    }

    public static void injectNameResolver(FileMoveTask inst,  LibraryRepository nameResolverParam) {
        inst.nameResolver= nameResolverParam;
    }
}
