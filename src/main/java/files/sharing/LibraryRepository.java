package files.sharing;

import app.model.ShareLink;

import java.util.List;

import qq.b_2;
import qq.s_2;
import qq.z_2;

/**
 * Read access to share links, by id, item, key or list, as one-shot or change streams.
 */
public interface LibraryRepository {
    b_2 loadAll();
    z_2 loadChanges();
    b_2 loadByIds(String... strArr);
    b_2 loadByItems(ShareLink... shareLinkArr);
    z_2 loadForLists(List list);
    b_2 loadForKey(String str, List list);
    b_2 loadMerged(List list, List list2);

    s_2 findById(String str);
    z_2 loadName(String str);
    z_2 loadSize(String str);
    z_2 loadItem(ShareLink share);
    b_2 loadFor(String str);
}
