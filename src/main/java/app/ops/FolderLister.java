/*
 * Two asynchronous queries on a directory, each returning an RxJava Single.
 */
package app.ops;

import app.model.FileInfo2;

import io.reactivex.rxjava3.core.Single;

public interface FolderLister {
    Single listChildren(FileInfo2 dir);
    Single readMetadata(FileInfo2 dir);
}
