/*
 * Declares cache operations over ShareLink and FileInfo2: Completables for lists and for
 * fetchByLevel, Single lookups for single items, and a stream that LibraryLoader reads as lists of
 * links.
 */
package files.sharing;

import app.model.FileInfo2;
import app.model.ShareLink;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface LibraryQuery {
    Completable fetchAll(List list);
    Completable fetchChanges(List list);
    Single fetchItem(ShareLink shareLink);
    Completable fetchByLevel(FileInfo2 fileInfo2);
    Observable getStream();
    Single fetchOne(FileInfo2 fileInfo2);
    Single fetchSecond(FileInfo2 fileInfo2);
    Single fetchAlt(ShareLink shareLink);
}
