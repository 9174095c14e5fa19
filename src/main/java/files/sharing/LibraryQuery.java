package files.sharing;

import app.model.FileInfo2;
import app.model.ShareLink;

import java.util.List;

import qq.b_2;
import qq.s_2;
import qq.z_2;

/**
 * Queries against cached share data keyed by file info or share link.
 */
public interface LibraryQuery {
    b_2 fetchAll(List list);
    b_2 fetchChanges(List list);
    z_2 fetchItem(ShareLink shareLink);
    b_2 fetchByLevel(FileInfo2 fileInfo2);
    s_2 getStream();
    z_2 fetchOne(FileInfo2 fileInfo2);
    z_2 fetchSecond(FileInfo2 fileInfo2);
    z_2 fetchAlt(ShareLink shareLink);
}
