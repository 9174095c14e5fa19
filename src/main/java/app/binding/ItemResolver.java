/*
 * Maps a FileInfo2 to a FileInfoLoader through one resolve method.
 */
package app.binding;

import app.pellavan.FileInfoLoader;
import app.model.FileInfo2;

public interface ItemResolver {
  FileInfoLoader resolve(FileInfo2 file);
}
