/*
 * Opens a writable stream for a File and fails with FileNotFoundException.
 */
package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public interface FileOutputOpener {
    OutputStream openOutputStream(File file) throws FileNotFoundException;
}
