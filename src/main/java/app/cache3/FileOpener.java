/*
 * Declares two ways to open a file, by relative path or by file record, each answered as an RxJava
 * Single.
 */
package app.cache3;

import app.model.FileInfo2;

import io.reactivex.rxjava3.core.Single;

public interface FileOpener {

        Single openPath(String relativePath);

        Single openFile(FileInfo2 fileInfo2);
}
