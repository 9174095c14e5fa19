/*
 * Describes one file or folder to upload by its path, name, size, children and modified time.
 */
package app.upload6;

import com.belnonex.evmelix.domain.upload.provider.CantGetSizeException;

import java.util.List;

public interface UploadItem {

    String getPath();

    String getName();

    boolean isFolder();

    long getSize() throws CantGetSizeException;

    List getChildren();

    long getModifiedTime();
}
