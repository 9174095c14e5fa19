/*
 * Declares file-cache operations keyed on FileInfo2: an existence check, a cache file lookup, key
 * derivation, lookup-or-create controlled by a flag, and deletion.
 */
package app.cache2;

import app.model.FileInfo2;

import java.io.File;

public abstract interface FileStore
{
  public abstract boolean exists(FileInfo2 paramFileInfo2);
  
  public abstract File getCacheFile(FileInfo2 paramFileInfo2);
  
  public abstract String getKey(FileInfo2 paramFileInfo2);
  
  public abstract File getOrCreateFile(FileInfo2 paramFileInfo2, boolean paramBoolean);
  
  public abstract void delete(FileInfo2 paramFileInfo2);
}
