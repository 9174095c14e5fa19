package app.functional;

/**
 * Supplies the file name to use, e.g. ZipFileName and UniqueFileName.
 */
public interface FileNameProducer {
    String getFileName();
}
