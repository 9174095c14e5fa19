/*
 * Copies one input stream into a new file under the temp root and returns a file Uri for it. Each
 * call makes a fresh random-named subfolder, so files with the same name do not collide.
 * LocalFileManager.removeByKey deletes such a file and then its folder once empty. Out-of-space
 * failures become NotEnoughSpaceException after cleanup.
 */
package app.crypto;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;

import app.log.Log2;
import settings.keys.PathProvider;

import com.belnonex.evmelix.domain.exception.NotEnoughSpaceException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class TempFileWriter {

    private final PathProvider storage;
    /**
     * Consumed and closed by writeToTempFile, so each writer can be used for one write.
     */
    private final InputStream source;
    private final String fileName;
    private final long modifiedTime;

    public TempFileWriter(InputStream source, String fileName, long modifiedTime, PathProvider storage) {
        this.storage = storage;
        this.source = source;
        this.fileName = fileName;
        this.modifiedTime = modifiedTime;
    }

    /**
     * Matches only an IOException whose cause is an ErrnoException with errno ENOSPC; any other
     * cause is treated as an ordinary error.
     */
    private boolean isOutOfSpace(IOException e) {
        return e.getCause() instanceof ErrnoException &&
                ((ErrnoException) e.getCause()).errno == OsConstants.ENOSPC;
    }

    public Uri writeToTempFile() throws NotEnoughSpaceException, IOException {
        File tempDir = new File(storage.getTempRoot());
        if (!tempDir.exists()) {
            // mkdir creates only the last folder, so the temp root's parent must already exist.
            tempDir.mkdir();
        }
        tempDir = new File(tempDir, UUID.randomUUID().toString());
        //noinspection ResultOfMethodCallIgnored
        tempDir.mkdir();
        File data = new File(tempDir, fileName);
        try {
            // If createNewFile reports that the file already existed, no data is copied.
            if (data.createNewFile()) {
                try (InputStream ist = source; FileOutputStream ost = new FileOutputStream(data)) {
                    // Copies in 16 KiB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[16384];
                    int len;
                    while ((len = ist.read(buffer)) > 0) {
                        ost.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            // Running out of space is raised as NotEnoughSpaceException, after removing the partial
            // file and its folder. Other I/O errors are logged and passed on.
            if (isOutOfSpace(e)) {
                //noinspection ResultOfMethodCallIgnored
                data.delete();
                //noinspection ResultOfMethodCallIgnored
                tempDir.delete();
                throw new NotEnoughSpaceException(fileName);
            }
            Log2.errorWithException(getClass().getSimpleName(), e);
            throw e;
        }
        // A time of zero or less leaves the file's modification time as set by the write.
        if (modifiedTime > 0) {
            //noinspection ResultOfMethodCallIgnored
            data.setLastModified(modifiedTime);
        }

        return Uri.fromFile(data);
    }
}
