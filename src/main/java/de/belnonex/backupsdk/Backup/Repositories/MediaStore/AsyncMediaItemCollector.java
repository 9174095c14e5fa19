/*
 * Hashes media items in the background and gathers them into one promised list. Each acceptItem
 * call schedules a hash of the item's content on the supplied executor and keeps the resulting
 * promise. getItems then waits on every promise stored so far and resolves with the MediaItems
 * whose hashing succeeded. The promise list is the state shared by the two methods, so an item
 * must be accepted before getItems is called to be included.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

import async.Async;

import de.belnonex.backupsdk.Utils.HashUtils;
import de.belnonex.backupsdk.Utils.Constants;

import android.content.Context;
import android.net.Uri;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Result;

public class AsyncMediaItemCollector implements IMediaItemConsumer, IAsyncMediaItemsSupplier {
  private final Context context;
  private final Executor executor;
  /**
   * One promise per accepted item; the list is never cleared, so a later getItems call waits on
   * earlier items again.
   */
  private final List<Promise> itemPromises;

  public AsyncMediaItemCollector(Context context, Executor executor) {
    this.context = context;
    this.executor = executor;
    this.itemPromises = new ArrayList<>();
  }

  @Override
  public void acceptItem(String id, Date modificationDate, long sizeInBytes, String path, Uri uri) {
    // The hash runs on the executor, not on the caller's thread; an IOException is resolved as an
    // error Result, so the failure travels as a value and is skipped in getItems.
    Promise promise = Async.create(executor, (d, p) -> {
      try
      {
        String hash = HashUtils.getHashFromFile(context, uri, sizeInBytes, Constants.version);
        d.resolve(Result.success(new MediaItem(id, modificationDate, sizeInBytes, hash, new String[]{path}, uri)));
      }
      catch(IOException e)
      {
        d.resolve(Result.error(e));
      }
    });

    itemPromises.add(promise);
  }

  @Override
  public Promise getItems() {
    // With nothing accepted, this returns an already-resolved promise of an empty list instead of
    // combining zero promises.
    if(itemPromises.isEmpty())
    {
      return new Deferred().resolve(new ArrayList<MediaItem>()).promise();
    }

    // Snapshot of the promises present now; items accepted after this point are not waited for.
    Promise[] itemPromisesArray = itemPromises.toArray(new Promise[0]);

    return Promise.all(itemPromisesArray)
        .then((Chain) o -> {
          List<MediaItem> mediaItems = new ArrayList<>();
          Object[] results = (Object[]) o;

          // Only successfully hashed items are returned
          for (Object r : results) {
            Result result = (Result) r;
            // A null entry is skipped as well as an error, so the list can be shorter than the
            // number of accepted items.
            if(result == null || !result.isSuccess()) continue;

            MediaItem mediaItem = (MediaItem) result.getSuccess();
            mediaItems.add(mediaItem);
          }

          return new Deferred().resolve(mediaItems).promise();
        });
  }
}
