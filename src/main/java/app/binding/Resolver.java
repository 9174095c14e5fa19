/*
 * Maps a FileInfo2 to a GardaroLauncher through one resolve method.
 */
package app.binding;

import app.pellavan.GardaroLauncher;
import app.model.FileInfo2;

public interface Resolver {
  GardaroLauncher resolve(FileInfo2 file);
}
