package files.sharing;

import app.model.FileInfo2;

import qq.s_2;
import qq.z_2;

/**
 * Loads library entries as a snapshot stream, per item, or as a default list.
 */
public interface LibrarySnapshotSource {
    s_2 loadSnapshot();
    z_2 loadByItem(FileInfo2 fileInfo2);
    z_2 loadDefault();
}
