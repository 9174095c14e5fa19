/*
 * Operations on the platform media store: scanning a collection into a consumer, deleting an
 * entry, looking up its file path and inserting entries, with failures reported as
 * MediaStoreRepositoryException.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import android.net.Uri;

public interface IMediaStoreRepository {
  void collectItems(
      IMediaItemConsumer consumer,
      Uri contentUri,
      String mediaTypeName
  );
  void deleteItem(Uri uri) throws MediaStoreRepositoryException;
  String getFilePath(Uri uri);
  Uri addItem(Uri destinationUri, String sourceFilePath, String relativePath, String fileName) throws MediaStoreRepositoryException;
  Uri addItem(Uri destinationUri, String filePath) throws MediaStoreRepositoryException;
}
