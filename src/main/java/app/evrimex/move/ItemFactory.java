/*
 * Funnels every way of making an EncryptedDirRepository into the abstract buildItem and fills in
 * defaults for arguments a caller leaves out: a null conflict policy, or Result.empty() for the
 * actions. upload exposes a new repository's parent-dir stream as a Single.
 */
package app.evrimex.move;

import app.result.Result;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.enums.ConflictPolicy;
import io.reactivex.rxjava3.core.Single;

public abstract class ItemFactory implements ItemUploader {
  public abstract EncryptedDirRepository buildItem(String name,
                                                    Result actions, boolean dryRun, ConflictPolicy stop,
                                                    ApiClientWrapper originSharedPrefs);

  /**
   * Passes null as the conflict policy, so buildItem implementations have to accept a null
   * ConflictPolicy.
   */
  public EncryptedDirRepository createItem(String name, Result actions,
                                           boolean dryRun, ApiClientWrapper originSharedPrefs) {
    return buildItem(name, actions, dryRun, null, originSharedPrefs);
  }

  /**
   * The new item's creation as one result: the repository's stream for the path under the parent.
   */
  @Override
  public Single<session.Result> upload(String path, Result parent, boolean encrypt, ApiClientWrapper client) {
    // firstOrError keeps only the first item and signals NoSuchElementException if the stream
    // completes without one.
    return createItem(path, parent, encrypt, client).getParentDirInfo().firstOrError();
  }

  public EncryptedDirRepository createItemSimple(String name, boolean dryRun,
                                                 ApiClientWrapper originSharedPrefs) {
    return createItemWithDefaults(name, dryRun, null, originSharedPrefs);
  }

  public EncryptedDirRepository createItemWithDefaults(String name, boolean dryRun,
                                                       ConflictPolicy stop,
                                                       ApiClientWrapper originSharedPrefs) {
    return buildItem(name, Result.empty(), dryRun, stop, originSharedPrefs);
  }
}
