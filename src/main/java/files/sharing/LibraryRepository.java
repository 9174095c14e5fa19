/*
 * Declares share repository operations: Completable loads by all, by ids, by links, by key or by
 * merged paths, and Single or Observable lookups by id or path. Of these, LibraryLoader calls only
 * loadChanges, which it treats as a list of ShareLinks.
 */
package files.sharing;

import app.model.ShareLink;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface LibraryRepository {
    Completable loadAll();
    Single loadChanges();
    Completable loadByIds(String... shareIds);
    Completable loadByItems(ShareLink... shareLinks);
    Single loadForLists(List shares);
    Completable loadForKey(String parentPath, List loadedShares);
    Completable loadMerged(List parentPaths, List loadedShares);

    Observable findById(String parentPath);
    Single loadName(String shareId);
    Single loadSize(String parentPath);
    Single loadItem(ShareLink share);
    Completable loadFor(String parentPath);
}
