/*
 * Declares the data operations FileListPresenter delegates to. Most are scoped by an account id
 * and return Rx Single, Maybe or Observable results, while removeItems, markItem and deleteItem
 * run as plain calls and moveItems and restoreItems return a deferred Completable.
 */
package app.fileinfo;

import app.model.FileInfo2;
import app.sort.SortType;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface FileListInteractor {
    Single searchFolder(String accountId);

    void removeItems(List<FileInfo2> list);

    Completable moveItems(List<FileInfo2> filesToDelete, List<FileInfo2> filesToInsert, List<FileInfo2> filesToUpdate);

    void markItem(FileInfo2 fileInfo2);

    Maybe newFolderItem(String path, String accountId);

    Single createItem(String parentPath, String accountId);

    Single loadItemDetails(FileInfo2 fileInfo2, String accountId);

    Single fetchPage(int offset, int pageSize, SortType sortType, String accountId);

    /**
     * FileListPresenter treats an empty result as meaning no stored copy exists, both in isCached
     * and in refreshItem.
     */
    Maybe itemQuery(FileInfo2 fileInfo2, String accountId);

    Single loadItems(List<String> list, String accountId);

    void deleteItem(FileInfo2 fileInfo2);

    Completable restoreItems(List<FileInfo2> list);

    Observable<List<FileInfo2>> itemSnapshot(FileInfo2 fileInfo2, String accountId);
}
