/*
 * Builds a BaseThumbnailPresenter through PlayerModule.createPlayer from a context, connection
 * holder, file store and network checker. A null result is rejected with NullPointerException. The
 * abstract class holds only this static method and no instance state.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.cache2.FileStore;
import app.network.NetworkChecker;
import app.network2.ConnectionHolder;
import app.thumbnail3.BaseThumbnailPresenter;

public abstract class PlaybackServiceFactory implements Factory<BaseThumbnailPresenter> {
  public static BaseThumbnailPresenter create(PlayerModule instance, Context context,
      ConnectionHolder connectionAgent, FileStore storageAccessor,
      NetworkChecker networkConnectionChecker) {
    return Preconditions.checkNotNull(instance.createPlayer(context, connectionAgent, storageAccessor, networkConnectionChecker));
  }
}
