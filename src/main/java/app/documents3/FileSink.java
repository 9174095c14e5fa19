/*
 * Contract for writing a document by its id, which may fail with FileNotFoundException.
 */
package app.documents3;

import java.io.FileNotFoundException;

public interface FileSink {
    void write(String documentId) throws FileNotFoundException;
}
