/*
 * Local file store with a size cap: files are looked up from FileInfo2, mapped to string keys,
 * moved, deleted or cleared, and it reports when full.
 */
package app.storage3;

import app.model.FileInfo2;

import java.io.File;

public interface FileStorage {
    void clear();
    void deleteFile(File file);
    File getFile(FileInfo2 file);
    boolean isFull();
    void moveFile(FileInfo2 from, FileInfo2 to);
    String keyFor(File file);
    void removeByKey(String key);
    void removeEntry(String path);
    void setMaxSize(long size);
}
