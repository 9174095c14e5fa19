package app.remote.api;

import app.model.FileInfo2;
import app.sort.SortType;

import java.util.List;

import qq.s_2;
import qq.y_2;
import qq.z_2;

/**
 * Gateway for file operations.
 */
public interface RemoteFileService {

    void deleteEntry(String path);

    /**
     * Takes the new name first and the current item second, which is the reverse of moveItem's
     * order.
     */
    FileInfo2 renameItem(String newName, FileInfo2 currentLocation);

    z_2 getMetadata(String resourceUri);

    FileInfo2 moveItem(FileInfo2 item, FileInfo2 newParent);

    /**
     * The three lists are passed together; their matching by position is left to the
     * implementation.
     */
    qq.b_2 copyItems(List items, List folders, List targetPaths);

    void markFavorite(List items, boolean isFavorite);

    /**
     * Offset and page size choose the window; sortBy sets the ordering.
     */
    z_2 listPage(int offset, int pageSize, SortType sortBy);

    s_2 getAllItems();

    boolean isCached(FileInfo2 kManager);

    z_2 listRoots();

    y_2 observeChanges();

    int countItems(List items);

    z_2 refreshItem(FileInfo2 item);

    void setShared(FileInfo2 item, boolean shared);
}
