/*
 * Wraps java.io.File operations on plain path strings for the backup code: access and existence
 * checks, directory creation, deletion, copying, reading as a character Reader, and free-space
 * lookup on the device data partition. Most file-system failures are rethrown as
 * FileIOServiceException with the path in the message. copy first calls createDirectory so the
 * target's parent folder exists, then picks a free target name. getFilePath resolves names against
 * the app's internal files directory through the BackupContext.
 */
package de.belnonex.backupsdk.Backup.Repositories.FileIO;

import app.backup15.BackupContext;

import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.StreamUtils;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

public class FileIOService implements IFileIOService {
    /**
     * Supplies the Android Context; only getFilePath uses it.
     */
    BackupContext deviceAdapter;

    public FileIOService(BackupContext deviceAdapter) {
        this.deviceAdapter = deviceAdapter;
    }

    @Override
    public boolean checkAccess(String path) {
        File file = new File(path);
        // Requires both read and write permission; a path that does not exist gives false because
        // File.canRead is false for it.
        return (file.canRead() && file.canWrite());
    }

    @Override
    public String copy(String sourcePath, String targetPath) throws FileIOServiceException {
        // Keeps everything up to and including the last slash, e.g. "/a/b/c.jpg" gives "/a/b/"; a
        // path without a slash gives an empty string.
        String targetDirectory = targetPath.substring(0, targetPath.lastIndexOf('/') + 1);
        createDirectory(targetDirectory);
        try {
            File file = new File(targetPath);
            int i = 0;
            // A free target name is created as is; a taken name falls through to the numbering
            // loop below.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // number the original target name until a free one is found
                String originalTargetPath = targetPath;
                // The first candidate uses postfix 1, and each candidate is built from the
                // original name, so postfixes never pile up.
                do {
                    i++;
                    file = new File(PathUtils.addPostfixToFileName(originalTargetPath, i));
                    // Updating targetPath makes the output stream and the returned value both use
                    // the free name that was found.
                    targetPath = file.toString();
                } while (file.exists());

                file.createNewFile();
            }

            InputStream fileIs = new FileInputStream(sourcePath);
            OutputStream targetFileOs = new FileOutputStream(targetPath);
            StreamUtils.copy(fileIs, targetFileOs);
        } catch (FileNotFoundException e) {
            throw new FileIOServiceException("File at SourcePath: " + sourcePath + " not found", e);
        } catch (IOException e) {
            throw new FileIOServiceException("Failed to move File from SourcePath: " + sourcePath + " to targetPath: " + targetPath, e);
        } catch (SecurityException e) {
            throw new FileIOServiceException("Failed to move File because of missing read or write Permission for pahts", e);
        }

        // This may differ from the requested target when a postfixed name had to be chosen.
        return targetPath;
    }

    @Override
    public void createDirectory(String path) throws FileIOServiceException {
        File file = new File(path);
        try {
            // mkdirs also creates any missing parent folders; an existing directory is left
            // unchanged.
            if (file.exists() == false) {
                file.mkdirs();
            }
        } catch (SecurityException e) {
            throw new FileIOServiceException("No Permission to delete File at Path: " + path, e);
        }
    }

    @Override
    public void delete(String path) throws FileIOServiceException {
        try {
            // File.delete returns false rather than throwing for a missing file, so only a
            // SecurityException ends up as an error here.
            new File(path).delete();
        } catch (SecurityException e) {
            throw new FileIOServiceException("No Permission to delete File at Path: " + path, e);
        }
    }

    @Override
    public boolean exists(String path) {
        return new File(path).exists();
    }

    @Override
    public String getFilePath(String fileName) {
        return PathUtils.combine(deviceAdapter.getContext().getFilesDir().getPath(), fileName);
    }

    @Override
    public long getTotalFreeInternalStorageInBytes() {
        // Environment.getDataDirectory is the internal data partition, so this measures the
        // storage that holds app data.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize = stat.getBlockSizeLong();
        long availableBlocks  = stat.getAvailableBlocksLong();

        // Free bytes are block size times available blocks, e.g. 4096 × 1,000,000 = 4,096,000,000;
        // long arithmetic keeps large volumes from overflowing.
        return blockSize * availableBlocks;
    }

    @Override
    public Reader read(String path) throws FileIOServiceException {
        // With failIfEmpty false, an empty file yields a Reader that returns no data.
        return read(path, false);
    }

    @Override
    public Reader read(String path, boolean failIfEmpty) throws FileIOServiceException {
        File file = new File(path);
        // File.length is also 0 for a file that does not exist, so with failIfEmpty set a missing
        // file is reported as empty, not as not found.
        if(failIfEmpty && file.length() == 0) {
            throw new FileIOServiceException(file.getPath() + " is empty");
        }
        try {
            BufferedInputStream bufStream = new BufferedInputStream(new FileInputStream(file));
            // The reader decodes with the platform default charset, and the caller must close it.
            return new InputStreamReader(bufStream);
        } catch (FileNotFoundException e) {
            throw new FileIOServiceException("File at Path: " + path + " not found", e);
        } catch (SecurityException e) {
            throw new FileIOServiceException("No Read Permission for Path: " + path, e);
        }
    }
}
