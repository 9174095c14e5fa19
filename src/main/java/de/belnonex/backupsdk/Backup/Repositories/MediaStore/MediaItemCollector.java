/*
 * Collects media items synchronously, hashing each item's content on the calling thread as it is
 * accepted. An item whose hashing throws an IOException is left out without any log, so getItems
 * can return fewer items than were accepted. getItems returns a new list each time, so callers
 * cannot change the collected items.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import de.belnonex.backupsdk.Utils.HashUtils;
import de.belnonex.backupsdk.Utils.Constants;

import android.content.Context;
import android.net.Uri;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaItemCollector implements IMediaItemConsumer, IMediaItemsSupplier {
  private final Context context;
  private final List<MediaItem> items;

  public MediaItemCollector(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
  }

  @Override
  public void acceptItem(String id, Date modificationDate, long sizeInBytes, String path, Uri uri) {
    try
    {
      String hash = HashUtils.getHashFromFile(context, uri, sizeInBytes, Constants.version);
      items.add(new MediaItem(id, modificationDate, sizeInBytes, hash, new String[]{path}, uri));
    }
    catch(IOException e)
    {
      return;
    }
  }

  @Override
  public List<MediaItem> getItems() {
    return new ArrayList<>(items);
  }
}
