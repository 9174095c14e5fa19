/*
 * Contract that turns a FileInfo2 into a descriptive string.
 */
package app.util3;

import app.model.FileInfo2;

public interface Describer {
    String describe(FileInfo2 fileInfo);
}
