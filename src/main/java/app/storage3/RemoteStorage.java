package app.storage3;

import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.model.RemoteDir;
import app.reactive.Completable;
import app.reactive.Single;
import app.reactive.Single2;

/**
 * Remote file operations, most of them asynchronous, together with a local store of remote items.
 */
public interface RemoteStorage {
    void clearAll();
    Single2 createFolder(FileInfo2 folder);
    Completable delete(String path);
    Single2 download(GetDirConfig config);
    Single2 getContent(String path);
    Single2 getInfo(String path);
    Single2 getPreview(String path);
    Single2 getThumbnail(String path);
    Single2 rename(String from, String to);
    Single2 upload(RemoteDir item);
    Single2 writeFile(FileInfo2 file);
    Single2 readFile(FileInfo2 file);
    void saveItem(RemoteDir item);
    Single observeItem(String path);
    Single observeChildren(String path);
    /**
     * loadItem and loadChildren return their result directly, unlike the asynchronous operations
     * above.
     */
    RemoteDir loadItem(String path);
    RemoteDir loadChildren(FileInfo2 item);
    Single2 refreshItem(String path);
    Single2 removeItem(FileInfo2 file);
    FileInfo2 resolvePath(FileInfo2 file);
    FileInfo2 pathOf(String path);
    void markDeleted(FileInfo2 file);
}
