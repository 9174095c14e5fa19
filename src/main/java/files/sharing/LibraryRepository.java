package files.sharing;

import app.model.ShareLink;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Read access to share links, by id, item, key or list, as one-shot or change streams.
 */
public interface LibraryRepository {
    Completable loadAll();
    Single loadChanges();
    Completable loadByIds(String... strArr);
    Completable loadByItems(ShareLink... shareLinkArr);
    Single loadForLists(List list);
    Completable loadForKey(String str, List list);
    Completable loadMerged(List list, List list2);

    Observable findById(String str);
    Single loadName(String str);
    Single loadSize(String str);
    Single loadItem(ShareLink share);
    Completable loadFor(String str);
}
