/*
 * Builds zip archives: create one at a file path, then append media items or serialized objects as
 * entries, with the caller choosing which append closes the archive.
 */
package de.belnonex.backupsdk.Backup.Services.Zip;

import de.belnonex.backupsdk.Backup.Exceptions.NotEnoughStorageSpaceForBackupAvailableException;
import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface IZipService {
  Zip generateZip(String zipPath) throws FileNotFoundException;

  void append(Zip zip, MediaItem item, String relativePath, boolean closesStream) throws IOException, NotEnoughStorageSpaceForBackupAvailableException;

  void append(Zip zip, Object object, String relativePath, boolean closesStream) throws IOException;
}
