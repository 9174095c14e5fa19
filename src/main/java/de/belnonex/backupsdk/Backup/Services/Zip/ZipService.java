/*
 * Writes backup archives to a file through a zip output stream. A media item's content is read
 * through the Android content resolver and copied into a new entry in 2048-byte chunks, after a
 * check that free internal storage covers the item's size. Any other object is written into its
 * entry as JSON. Entries go into the stream in call order. The append called with closesStream
 * true finishes the archive, and no entries can be added after that.
 */
package de.belnonex.backupsdk.Backup.Services.Zip;

import app.backup15.BackupContext;
import de.belnonex.backupsdk.Backup.Exceptions.NotEnoughStorageSpaceForBackupAvailableException;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Utils.JsonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipService implements IZipService {
  private final IFileIOService fileIOService;
  private final BackupContext deviceAdapter;
  /**
   * Size of both the copy buffer and the buffered input stream.
   */
  static final int BUFFER = 2048;

  public ZipService(BackupContext deviceAdapter, IFileIOService fileIOService) {
    this.deviceAdapter = deviceAdapter;
    this.fileIOService = fileIOService;
  }

  @Override
  public Zip generateZip(String zipPath) throws FileNotFoundException {
    return new Zip(
        new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)))
    );
  }

  @Override
  public void append(Zip zip, MediaItem item, String itemPath, boolean closesStream) throws IOException, NotEnoughStorageSpaceForBackupAvailableException {
    byte[] buffer = getByteArrayBasedOnBufferSize();
    // The stream is opened before the space check and is closed on every path.
    try (InputStream input = deviceAdapter.getContext().getContentResolver().openInputStream(item.uri)) {

      // Runs before any entry is created, so a failed check leaves no empty entry in the archive.
      checkForEnoughDiskSpaceToPerformWritingOperation(item);
      BufferedInputStream bufferedInputStream = getBufferedInputStream(input);

      createZipEntryAtDestinationPath(zip, itemPath);

      writeStreamFromBuffer(zip, buffer, bufferedInputStream);
      closeBufferedInputStream(bufferedInputStream);
    }
    // Reached only after the try block completes, so an exception inside it skips this step and
    // leaves the archive open.
    possiblyCloseZipStream(zip.zipStream, closesStream);
  }

  @Override
  public void append(Zip zip, Object object, String itemPath, boolean closesStream) throws IOException {
    // putNextEntry also closes the previous entry, so entries need no separate close call. A path
    // already used in this archive makes the zip stream throw.
    createZipEntryAtDestinationPath(zip, itemPath);

    // The writer wraps the zip stream directly, so the JSON becomes the content of the current
    // entry.
    JsonUtils.serialize(object, new OutputStreamWriter(zip.zipStream));

    possiblyCloseZipStream(zip.zipStream, closesStream);
  }

  private void checkForEnoughDiskSpaceToPerformWritingOperation(MediaItem item) throws NotEnoughStorageSpaceForBackupAvailableException {
    throwIfStorageTooShort(item.bytes);
  }

  private void throwIfStorageTooShort(long sizeInBytesToCheck) throws NotEnoughStorageSpaceForBackupAvailableException {
    if (isStorageTooShort(sizeInBytesToCheck)) {
      throw new NotEnoughStorageSpaceForBackupAvailableException();
    }
  }

  private boolean isStorageTooShort(long sizeInBytesToCheck) {
    // The comparison is strictly less than: with 100 bytes free, a 100-byte item passes and a
    // 101-byte item throws.
    return fileIOService.getTotalFreeInternalStorageInBytes() < sizeInBytesToCheck;
  }

  private BufferedInputStream getBufferedInputStream(InputStream input) {
    return new BufferedInputStream(input, BUFFER);
  }

  private void writeStreamFromBuffer(Zip zip, byte[] buffer, BufferedInputStream bufferedInputStream) throws IOException {
    int count;
    // read returns -1 at the end of the stream. Each pass writes only the count actually read,
    // which can be less than 2048.
    while ((count = bufferedInputStream.read(buffer, 0, BUFFER)) != -1) {
      zip.zipStream.write(buffer, 0, count);
    }
  }

  private void closeBufferedInputStream(BufferedInputStream bufferedInputStream) throws IOException {
    bufferedInputStream.close();
  }

  private void createZipEntryAtDestinationPath(Zip zip, String path) throws IOException {
    ZipEntry entry = new ZipEntry(path);
    zip.zipStream.putNextEntry(entry);
  }

  private void possiblyCloseZipStream(ZipOutputStream zipStream, boolean shouldCloseStream) throws IOException {
    if (shouldCloseStream) {
      zipStream.close();
    }
  }

  private byte[] getByteArrayBasedOnBufferSize() {
    return new byte[BUFFER];
  }
}
