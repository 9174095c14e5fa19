/*
 * Reads and writes the platform media store through the ContentResolver of the device context.
 * collectItems walks every row of a collection, removes rows whose file is gone, and hands the
 * rest to a consumer with a converted modification date. The two addItem overloads insert a row:
 * one only records an existing file path, the other creates a pending row, copies the source file
 * into it with retries, then clears the pending flag, deleting the row if copying fails. Public
 * failures surface as MediaStoreRepositoryException, except in collectItems and getFilePath, which
 * log and return.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import app.backup15.BackupContext;
import app.backup15.LogLevel;

import retry.Retrier;

import de.belnonex.backupsdk.Utils.PathUtils;
import de.belnonex.backupsdk.Utils.StreamUtils;
import de.belnonex.backupsdk.Utils.Constants;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import de.belnonex.backupsdk.HDAdapter.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaStoreRepository implements IMediaStoreRepository {
  /**
   * Copy attempts and the delay between attempts, both handed to the Retrier in the four-argument
   * addItem.
   */
  private static final int ADD_ITEM_ATTEMPT_COUNT = 3;
  private static final long ADD_ITEM_ATTEMPT_DELAY = 100;

  private final BackupContext deviceAdapter;
  private final Logger2 logger;

  public MediaStoreRepository(BackupContext deviceAdapter, Logger2 logger) {
    this.deviceAdapter = deviceAdapter;
    this.logger = logger;
  }

  @Override
  public void collectItems(IMediaItemConsumer consumer, Uri contentUri, String mediaTypeName) {
    final ContentResolver context = deviceAdapter.getContext().getContentResolver();

    // A null cursor or missing column throws inside this block; the catch below logs it and ends
    // the scan, and items already handed to the consumer stay handed over.
    try (Cursor cursor = allItemsQuery(context, contentUri))
    {
      final int uriColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
      final int sourceColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
      final int modificationDateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
      final int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);

      while(cursor.moveToNext())
      {
        // The row id serves both as the item id and to build the item's content Uri, e.g. id 42
        // under the collection Uri gives that Uri with /42 appended.
        final String uri = cursor.getString(uriColumn);
        final String path = cursor.getString(sourceColumn);
        final Uri matchingMediaStoreContentUri = Uri.withAppendedPath(contentUri, uri);

        // Rows whose file can no longer be found are removed from the media store and never
        // reported.
        if(!isFileExists(context, matchingMediaStoreContentUri, path))
        {
          deleteItem(context, matchingMediaStoreContentUri);
          continue;
        }

        final long modificationDate = cursor.getLong(modificationDateColumn);
        final long sizeInBytes = cursor.getLong(sizeColumn);

        consumer.acceptItem(
          uri,
          getItemModificationDate(path, modificationDate),
          sizeInBytes,
          path,
          matchingMediaStoreContentUri
        );

        logger.logWithoutException(LogLevel.Debug, "found " + mediaTypeName + ": " +
            "id=" + uri + ", " +
            sizeInBytes + " bytes");
      }
    }
    catch(Exception e)
    {
      logger.log(LogLevel.Debug, e.getMessage(), e);
    }
  }

  /**
   * Selects the id, file path, modification date and size of every row, with no filter and no sort
   * order.
   */
  private Cursor allItemsQuery(ContentResolver context, Uri contentUri) {
    final String[] projection = new String[] {
      MediaStore.MediaColumns._ID,
      MediaStore.MediaColumns.DATA,
      MediaStore.MediaColumns.DATE_MODIFIED,
      MediaStore.MediaColumns.SIZE
    };

    return context.query(
        contentUri,
        projection,
        null,
        null,
        null
    );
  }

  /**
   * DATE_MODIFIED holds seconds, so a positive value is scaled to milliseconds, e.g. 1500 becomes
   * 1500000. Zero or negative falls back to the file's own timestamp, which is 0 ms when the file
   * is missing; only a null path or a throwing lookup gives the default date.
   */
  private Date getItemModificationDate(String path, long daemodificationDatete) {
    if(daemodificationDatete > 0) return new Date(daemodificationDatete * 1000);

    if(path != null) {
      try {
        return new Date(new File(path).lastModified());
      } catch(Exception ignored) { }
    }

    return Constants.defaultModDate;
  }

  /**
   * File.exists returns false rather than throwing for a missing file, so the content provider
   * fallback runs only when the File check itself throws, such as for a null path.
   */
  private boolean isFileExists(ContentResolver context, Uri matchingMediaStoreContentUri, String path) {
    try
    {
      File file = new File(path);

      return file.exists();
    }
    catch (Exception e)
    {
      // Fall back to checking whether the content provider can open the item
      try (InputStream stream = context.openInputStream(matchingMediaStoreContentUri))
      {
        return true;
      }
      catch (Exception ignored)
      {
      }

      return false;
    }
  }

  /**
   * Failures are logged and swallowed, so a bad row neither stops the scan nor replaces the error
   * that addItem rethrows.
   */
  private void deleteItem(ContentResolver context, Uri matchingMediaStoreContentUri) {
    try
    {
      context.delete(matchingMediaStoreContentUri, null, null);
      logger.logWithoutException(LogLevel.Debug, "Uri has been deleted from a table: " + matchingMediaStoreContentUri);
    }
    catch (Exception e)
    {
      logger.log(LogLevel.Debug, "Failed to delete uri from a table: " + matchingMediaStoreContentUri, e);
    }
  }

  @Override
  public void deleteItem(Uri uri) throws MediaStoreRepositoryException {
    try
    {
      final ContentResolver context = deviceAdapter.getContext().getContentResolver();

      context.delete(uri, null, null);
    }
    catch (Exception e)
    {
      throw new MediaStoreRepositoryException("Failed to delete uri from table", e);
    }
  }

  @Override
  public String getFilePath(Uri uri) {
    final ContentResolver context = deviceAdapter.getContext().getContentResolver();

    final String[] projection = {
      MediaStore.MediaColumns.DATA
    };

    try (Cursor cursor = context.query(uri, projection, null, null, null))
    {
      // If the query matches no row, moveToFirst fails and getString throws, so the result is null
      // just as for any other failure.
      cursor.moveToFirst();

      int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);

      return cursor.getString(column);
    }
    catch(Exception e)
    {
      logger.log(LogLevel.Warning, "Failed to get media file path", e);

      return null;
    }
  }

  @Override
  public Uri addItem(Uri contentUri, String filePath) throws MediaStoreRepositoryException {
    final ContentResolver context = deviceAdapter.getContext().getContentResolver();

    ContentValues values = new ContentValues();

    try
    {
      values.put(MediaStore.MediaColumns.DATA, filePath);
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, PathUtils.getFileName(filePath));
      values.put(MediaStore.MediaColumns.MIME_TYPE, PathUtils.getMimeType(filePath));

      Uri itemUri = context.insert(contentUri, values);
      Objects.requireNonNull(itemUri);

      logger.logWithoutException(LogLevel.Debug, "Uri has been inserted into a table: " + itemUri);

      return itemUri;
    }
    catch (Exception e)
    {
      throw new MediaStoreRepositoryException("Failed to insert uri into a table", e);
    }
  }

  @Override
  public Uri addItem(Uri contentUri, String sourceFilePath, String relativePath, String itemDisplayName) throws MediaStoreRepositoryException {
    final ContentResolver context = deviceAdapter.getContext().getContentResolver();

    ContentValues values = new ContentValues();
    Uri itemUri;

    try
    {
      values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, itemDisplayName);
      values.put(MediaStore.MediaColumns.MIME_TYPE, PathUtils.getMimeType(itemDisplayName));
      // IS_PENDING=1 keeps the new entry hidden from other apps until its content is written and
      // the flag is cleared below.
      values.put(MediaStore.MediaColumns.IS_PENDING, 1);

      itemUri = context.insert(contentUri, values);
      Objects.requireNonNull(itemUri);

      logger.logWithoutException(LogLevel.Debug, "Uri has been inserted into a table: " + itemUri);
    }
    catch (Exception e)
    {
      throw new MediaStoreRepositoryException("Failed to insert uri into a table", e);
    }

    try
    {
      // An AtomicInteger gives the lambda a counter it can change, numbering each attempt in the
      // log.
      AtomicInteger attemptCount = new AtomicInteger(0);

      new Retrier(ADD_ITEM_ATTEMPT_COUNT, ADD_ITEM_ATTEMPT_DELAY).run(() -> {
        logger.logWithoutException(LogLevel.Debug, "Trying to copy media, attempt = " + attemptCount.incrementAndGet() + ": " + itemUri);

        // Each attempt opens a fresh input stream, so a retry reads the source file again from its
        // start.
        StreamUtils.copy(new FileInputStream(sourceFilePath), context.openOutputStream(itemUri));

        logger.logWithoutException(LogLevel.Debug, "Media has been copied: " + itemUri);
      });

      // Reuses the values object, now holding only the flag, so the update changes nothing but
      // IS_PENDING.
      values.clear();
      values.put(MediaStore.Images.Media.IS_PENDING, 0);
      context.update(itemUri, values, null, null);

      logger.logWithoutException(LogLevel.Debug, "Uri record has been updated: " + itemUri);

      return itemUri;
    }
    catch (Exception e)
    {
      // The path is looked up only for the log; the half-written row is then removed before the
      // original error is rethrown.
      final String mediaFilePath = getFilePath(itemUri);

      if(mediaFilePath != null) logger.logWithoutException(LogLevel.Debug, "Failed media file path: " + mediaFilePath);

      deleteItem(context, itemUri);

      throw new MediaStoreRepositoryException("Failed to add item to the MediaStore", e);
    }
  }
}
