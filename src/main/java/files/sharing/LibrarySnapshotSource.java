/*
 * Declares three loads: a snapshot stream, a lookup for one FileInfo2, and a default list.
 */
package files.sharing;

import app.model.FileInfo2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface LibrarySnapshotSource {
    Observable loadSnapshot();
    Single loadByItem(FileInfo2 fileInfo2);
    Single loadDefault();
}
