/*
 * Creates a TempFileWriter for one stream, file name and modification time.
 */
package app.crypto;

import java.io.InputStream;

public interface TempFileWriterFactory {
  TempFileWriter create(InputStream source, String fileName, long modifiedTime);
}
