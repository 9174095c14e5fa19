/*
 * Maps a FileInfo2 to a ChangedDirectoryWatcher; LazyFactoryImpl implements it.
 */
package app.di.factories3;

import app.model.FileInfo2;

public interface LazyFactory {
    ChangedDirectoryWatcher get(FileInfo2 fileInfo2);
}
