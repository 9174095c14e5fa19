/*
 * MediaInfoSource with a fixed title that returns the PlaceholderImageLoader it was built with.
 * toString appends the hash code so that separate instances can be told apart.
 */
package app.thumbnail5;

import app.media3.ImageLoader;
import app.media3.MediaInfoSource;

public class FailedThumbnail implements MediaInfoSource {
    private final ImageLoader callback;

    public FailedThumbnail(PlaceholderImageLoader callback) {
        this.callback = callback;
    }

    @Override
    public String getTitle() {
        return "No real usage ";
    }

    @Override
    public ImageLoader getImageLoader() {
        return callback;
    }

    @Override
    public String toString() {
        return "Failed thumbnail. No real usage " + hashCode();
    }
}
