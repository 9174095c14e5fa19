/*
 * Loads a file item, or a path, asynchronously as an RxJava Single.
 */
package app.items;

import app.model.FileInfo2;

import io.reactivex.rxjava3.core.Single;

public interface ItemLoader {
    Single loadItem(FileInfo2 fileInfo);

    Single loadItemByPath(String path);
}
