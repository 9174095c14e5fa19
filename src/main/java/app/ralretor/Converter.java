/*
 * Maps a FileCategory to an int code; implementations choose the mapping.
 */
package app.ralretor;

import app.model.FileCategory;

public interface Converter {
  int convert(FileCategory category);
}
