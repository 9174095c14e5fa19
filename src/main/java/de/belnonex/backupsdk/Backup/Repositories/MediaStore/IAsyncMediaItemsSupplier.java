/*
 * Supplies collected media items as a promise rather than a ready list.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import me.tatarka.ipromise.Promise;

public interface IAsyncMediaItemsSupplier {
  Promise getItems();
}
