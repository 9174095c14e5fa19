/*
 * Keeps the artwork state for one file item and pushes it to listeners through a single
 * ArtworkListeners broadcaster. setItem marks the state dirty and announces a load. While started,
 * the player's media-change callback clears the dirty flag, stores the new artwork and calls
 * refresh, which turns the current state into events. onStart subscribes to the player and onStop
 * unsubscribes, so media changes arrive only between the two.
 */
package cast.player;

import android.graphics.Bitmap;

import app.cast2.MediaItem2;
import app.model.FileInfo2;
import com.annimon.stream.Optional;

public class ArtworkController implements ArtworkPresenter {
    private final CastPlayer player;
    private final ArtworkPresenter.ArtworkListeners broadcaster = new ArtworkPresenter.ArtworkListeners();
    private FileInfo2 item;
    private Optional bitmap = Optional.empty();
    /**
     * True from the moment setItem picks a new item until a media change brings artwork; while
     * true, refresh only reports a load in progress.
     */
    private boolean dirty;
    private final MediaListener sessionListener;


    public ArtworkController(CastPlayer player) {
        this.dirty = false;
        this.sessionListener = new MediaListener() {
            @Override
            public void onMediaChanged(MediaItem2 item) {
                // Media without artwork leaves the state and listeners untouched. The stored
                // artwork is later cast to Bitmap in refresh, so getArtwork must yield a Bitmap.
                if (item.getArtwork() != null) {
                    ArtworkController.setDirtyOf(ArtworkController.this, false);
                    ArtworkController.setBitmapOf(ArtworkController.this, Optional.of(item.getArtwork()));
                    ArtworkController.this.refresh();
                }

            }
        };
        this.player = player;
    }

    static void setBitmapOf(ArtworkController controller, Optional bitmap) {
        controller.bitmap = bitmap;
    }

    static void setDirtyOf(ArtworkController controller, boolean dirty) {
        controller.dirty = dirty;
    }

    @Override
    public void removeListener(ArtworkListener listener) {
        this.broadcaster.removeListener(listener);
    }

    @Override
    public void refresh() {
        // A dirty state reports a load and skips any stored artwork; otherwise stored artwork goes
        // out with the current item.
        if (this.dirty) {
            this.broadcaster.onLoadStarted();
        } else if (this.bitmap.isPresent()) {
            this.broadcaster.onArtworkLoaded(this.item, (Bitmap) this.bitmap.get());
        }

        // Runs after either branch, so every refresh ends by sending the player's device name
        // through onError.
        this.broadcaster.onError(this.player.getDeviceName());
    }

    @Override
    public void setItem(FileInfo2 info) {
        // An item equal to the current one is ignored, so repeated calls fire onLoadStarted only
        // once per change; the old bitmap stays stored until new artwork arrives.
        if (this.item == null || !this.item.equals(info)) {
            this.item = info;
            this.dirty = true;
            this.broadcaster.onLoadStarted();
        }

    }

    @Override
    public void addListener(ArtworkListener loader) {
        this.broadcaster.addListener(loader);
    }

    @Override
    public void onStart() {
        // Subscribes before refreshing, so listeners get the current state at once and later media
        // changes as they come.
        this.player.addSessionListener(this.sessionListener);
        this.refresh();
    }

    @Override
    public void onStop() {
        this.player.removeSessionListener(this.sessionListener);
    }
}
