/*
 * Defines the artwork presenter's lifecycle and listener contract, plus ArtworkListeners, a
 * listener that passes each event on to every registered listener. A presenter holds one
 * ArtworkListeners and calls it as if it were a single listener.
 */
package cast.player;

import android.graphics.Bitmap;

import app.model.FileInfo2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ArtworkPresenter {
    void removeListener(ArtworkListener listener);

    void refresh();

    void setItem(FileInfo2 info);

    void addListener(ArtworkListener listener);

    void onStart();

    void onStop();

    class ArtworkListeners implements ArtworkListener {
        /**
         * Copy-on-write list: each loop walks a snapshot, so a listener may add or remove
         * listeners inside a callback without a ConcurrentModificationException, and one removed
         * mid-loop still gets the current event.
         */
        private final CopyOnWriteArrayList listeners;

        public ArtworkListeners() {
            this.listeners = new CopyOnWriteArrayList();
        }

        @Override
        public void onArtworkLoaded(FileInfo2 item, Bitmap bitmap) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ArtworkListener listener = (ArtworkListener) iterator.next();
                listener.onArtworkLoaded(item, bitmap);
            }

        }

        @Override
        public void onError(String device) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ArtworkListener listener = (ArtworkListener) iterator.next();
                listener.onError(device);
            }

        }

        @Override
        public void onLoadStarted() {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ArtworkListener listener = (ArtworkListener) iterator.next();
                listener.onLoadStarted();
            }

        }

        public void addListener(ArtworkListener artworkListener) {
            // Null and duplicate registrations are dropped, so each listener gets each event at
            // most once, in registration order.
            if (!this.listeners.contains(artworkListener) && artworkListener != null) {
                this.listeners.add(artworkListener);
            }

        }

        public void removeListener(ArtworkListener listener) {
            this.listeners.remove(listener);
        }
    }

    interface ArtworkListener {
        void onArtworkLoaded(FileInfo2 info, Bitmap bitmap);

        void onError(String device);

        void onLoadStarted();
    }
}
