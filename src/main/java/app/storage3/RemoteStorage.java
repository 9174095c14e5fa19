/*
 * Remote file tree: its asynchronous operations return untyped Single or Completable results, two
 * methods return Observables per path, and its synchronous methods load, save, resolve and mark
 * FileInfo2 and RemoteDir items directly.
 */
package app.storage3;

import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.model.RemoteDir;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
public interface RemoteStorage {
    void clearAll();
    Single createFolder(FileInfo2 folder);
    Completable delete(String path);
    Single download(GetDirConfig config);
    Single getContent(String path);
    Single getInfo(String path);
    Single getPreview(String path);
    Single getThumbnail(String path);
    Single rename(String from, String to);
    Single upload(RemoteDir item);
    Single writeFile(FileInfo2 file);
    Single readFile(FileInfo2 file);
    void saveItem(RemoteDir item);
    /**
     * Unlike the Single methods, these return Observables, which may emit more than once for a
     * path.
     */
    Observable observeItem(String path);
    Observable observeChildren(String path);
    /**
     * Synchronous reads that return RemoteDir directly instead of wrapping it in a Single.
     */
    RemoteDir loadItem(String path);
    RemoteDir loadChildren(FileInfo2 item);
    Single refreshItem(String path);
    Single removeItem(FileInfo2 file);
    FileInfo2 resolvePath(FileInfo2 file);
    FileInfo2 pathOf(String path);
    void markDeleted(FileInfo2 file);
}
