/*
 * Turns a FileInfo2 into an IndexedFile asynchronously, emitting one result or an error.
 */
package app.loader;

import app.model.FileInfo2;
import files.IndexedFile;
import io.reactivex.rxjava3.core.Single;

public interface Loader {
    Single<IndexedFile> load(FileInfo2 file);
}
