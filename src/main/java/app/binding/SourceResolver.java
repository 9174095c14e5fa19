/*
 * Maps a FileInfo2 to a ProviderModule through one resolve method.
 */
package app.binding;

import app.pellavan.ProviderModule;
import app.model.FileInfo2;

public interface SourceResolver {
  ProviderModule resolve(FileInfo2 file);
}
