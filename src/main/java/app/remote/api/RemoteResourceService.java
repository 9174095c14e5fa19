/*
 * Contract for remote resource operations, addressed either by string paths or by FileInfo2 and
 * GetDirConfig objects. Removals, trash emptying and cache clearing return Completable, which
 * signals only completion or failure. Lookups, moves, copies, uploads and folder creation return
 * Single. Search, trash listing and item observation return Observable streams, and updateItems
 * alone is synchronous.
 */
package app.remote.api;

import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.model.RemoteDir;
import app.sort.SortType;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface RemoteResourceService {
    io.reactivex.rxjava3.core.Completable removeFile(String path);
    Single listChildren(String parentPath, int page, SortType sortBy);
    Single fetchFolder(GetDirConfig config);
    Single moveFile(String sourcePath, String destinationPath);
    Single getThumbnail(String filePath);
    Single uploadPart(RemoteDir config);
    Single copyFile(String sourcePath, String destinationPath);
    Single renameFolder(String oldPath, String newPath);
    Single getFolderInfo(GetDirConfig config);
    Single getShareLink(String path);
    Single createFolder(FileInfo2 folder);
    /**
     * Varargs, so callers may pass any number of items, including none.
     */
    io.reactivex.rxjava3.core.Completable deleteAll(FileInfo2 ...items);
    io.reactivex.rxjava3.core.Completable deleteFolder(FileInfo2 folder);
    Single getSyncStatus();
    Single getRevisions(FileInfo2 path);
    io.reactivex.rxjava3.core.Completable emptyTrash();
    Observable searchFiles(String query);
    Observable listTrash(String path);
    Observable observeItem(FileInfo2 item);
    void updateItems(List items, List metadata, List rawData);
    io.reactivex.rxjava3.core.Completable clearCache();
}
