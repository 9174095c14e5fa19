/*
 * Data to upload. UploadTask treats a negative size as an unusable source.
 */
package upload2;

import java.io.InputStream;

public interface UploadSource {
    long getSize();
    InputStream openStream();
}
