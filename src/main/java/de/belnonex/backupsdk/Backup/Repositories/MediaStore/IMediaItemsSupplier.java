/*
 * Supplies collected media items as a ready list, synchronously.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.util.List;

public interface IMediaItemsSupplier {
  List<MediaItem> getItems();
}
