/*
 * Receives media store entries one at a time, each described by id, date, size, path and Uri.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import android.net.Uri;

import java.util.Date;

public interface IMediaItemConsumer {
  void acceptItem(
      String id,
      Date modificationDate,
      long sizeInBytes,
      String path,
      Uri uri
  );
}
