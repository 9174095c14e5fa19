/*
 * Contract for the model behind the cast video screen, which reports cover preparation and the
 * device title to a Listener. CompositeListener fans each Listener callback out to every
 * registered listener, so an implementation needs just one listener field.
 */
package com.belnonex.evmelix.chromecast;

import android.graphics.Bitmap;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ChromecastVideoModel {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    void displayCover();

    void onStart();

    void onStop();

    void onVideoSourceChanged(FileInfo fileInfo);

    interface Listener {
        void onPreparingStarted();

        void onPreparingFinished(FileInfo fileInfo, Bitmap bitmap);

        void onTitlePrepared(String title);
    }

    /**
     * Backed by a copy-on-write list, so a listener can remove itself during dispatch without
     * disturbing the loop.
     */
    class CompositeListener implements Listener {
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(Listener listener) {
            // Null and duplicate listeners are ignored.
            if (!listeners.contains(listener) && listener != null) {
                listeners.add(listener);
            }
        }

        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onPreparingStarted() {
            for (Listener l : listeners) {
                l.onPreparingStarted();
            }
        }

        @Override
        public void onPreparingFinished(FileInfo fileInfo, Bitmap bitmap) {
            for (Listener l : listeners) {
                l.onPreparingFinished(fileInfo, bitmap);
            }
        }

        @Override
        public void onTitlePrepared(String title) {
            for (Listener l : listeners) {
                l.onTitlePrepared(title);
            }
        }
    }
}
