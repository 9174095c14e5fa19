/*
 * Maps a FileInfo2 to a KeyFileLoader; ScopedFactoryImpl implements it.
 */
package app.di.factories3;

import app.model.FileInfo2;

public interface ScopedFactory {
    KeyFileLoader get(FileInfo2 fileInfo2);
}
