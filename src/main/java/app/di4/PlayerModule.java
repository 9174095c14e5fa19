/*
 * Creates the thumbnail presenter as a ZoomImagePresenter, returned under its
 * BaseThumbnailPresenter type; each call makes a new one.
 */
package app.di4;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cache2.FileStore;
import app.network.NetworkChecker;
import app.network2.ConnectionHolder;
import app.thumbnail3.BaseThumbnailPresenter;
import app.zoom.ZoomImagePresenter;

public class PlayerModule {
    BaseThumbnailPresenter createPlayer(@NonNull Context context,
                                        @NonNull ConnectionHolder client,
                                        @NonNull FileStore store,
                                        @NonNull NetworkChecker networkChecker) {
        // The network checker is passed second here, ahead of the connection holder and store,
        // which differs from this method's parameter order.
        return new ZoomImagePresenter(context, networkChecker, client, store);
    }
}
