/*
 * Contract for remote file operations. It mixes synchronous calls that return values directly with
 * RxJava types: Single for one-shot lookups and pages, Observable for the full item stream and
 * Completable for copying. observeChanges returns a Scheduler rather than a stream of events.
 */
package app.remote.api;

import app.model.FileInfo2;
import app.sort.SortType;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/**
 * Gateway for file operations.
 */
public interface RemoteFileService {

    void deleteEntry(String path);

    FileInfo2 renameItem(String newName, FileInfo2 currentLocation);

    Single getMetadata(String resourceUri);

    FileInfo2 moveItem(FileInfo2 item, FileInfo2 newParent);

    io.reactivex.rxjava3.core.Completable copyItems(List items, List folders, List targetPaths);

    void markFavorite(List items, boolean isFavorite);

    Single listPage(int offset, int pageSize, SortType sortBy);

    Observable getAllItems();

    boolean isCached(FileInfo2 kManager);

    Single listRoots();

    Scheduler observeChanges();

    int countItems(List items);

    Single refreshItem(FileInfo2 item);

    void setShared(FileInfo2 item, boolean shared);
}
