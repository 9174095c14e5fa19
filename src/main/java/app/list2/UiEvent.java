/*
 * Row model for ItemAdapter. ItemUpdated wraps a DownloadTask and ItemSelected wraps a FileItem,
 * while Cleared and Dismissed carry no data and mark the two empty states.
 */
package app.list2;

import app.download6.DownloadTask;

import files.model.FileItem;

public abstract class UiEvent {

    public static class ItemUpdated extends UiEvent {
        private final DownloadTask track;

        public ItemUpdated(DownloadTask track) {
            // Keeps the result of track.copy() rather than the argument itself. A null track
            // throws NullPointerException here.
            this.track = track.copy();
         }
        
        public DownloadTask getTrack() {
            return track;
        }
    }

    public static class ItemSelected extends UiEvent {
        private final FileItem selection;

        public ItemSelected(FileItem selection) {
            this.selection = selection;
        }

        public FileItem getSelection() {
            return selection;
        }
    }

    public static class Cleared extends UiEvent {   }

    public static class Dismissed extends UiEvent { }
}
