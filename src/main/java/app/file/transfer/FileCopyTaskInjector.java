/*
 * Static setters that assign FileCopyTask's four package-private service fields from supplied
 * values. FileCopyTask's constructor triggers injection, and its later lookups, saves and renames
 * depend on these fields being set.
 */
package app.file.transfer;

import app.remote.api.FileQueryService;
import app.remote.api.RemoteFileService;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;

public abstract class FileCopyTaskInjector {
    public static void injectListener2(FileCopyTask inst,  FileStorage listener2Param) {
        inst.listener2= listener2Param;
    }

    public static void injectRemoteStorage(FileCopyTask inst,  RemoteStorage remoteStorageParam) {
        inst.remoteStorage= remoteStorageParam;
    }

    public static void injectFolderWriter(FileCopyTask inst,  RemoteFileService folderWriterParam) {
        inst.folderWriter= folderWriterParam;
    }

    public static void injectFileLoader(FileCopyTask inst,  FileQueryService fileLoaderParam) {
        inst.fileLoader= fileLoaderParam;
    }
}
