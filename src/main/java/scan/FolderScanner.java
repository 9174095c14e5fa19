package scan;

import app.download.UploadFile;

import java.util.Collection;

/**
 * Expands a directory upload item into the items of the files below it.
 */
public interface FolderScanner {
    Collection<UploadFile> scan(UploadFile root);
}
