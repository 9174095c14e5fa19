/*
 * A media source for photos that exposes the given ImageViewLoader and the constant title
 * "image/".
 */
package app.photo;

import app.crypto.FileProcessingManager;
import app.media3.ImageLoader;
import app.media3.MediaInfoSource;

public class PhotoItem implements MediaInfoSource {
    private final ImageLoader loader;
    private final FileProcessingManager fileProcessingManager;

    public PhotoItem(ImageViewLoader loader, FileProcessingManager fileProcessingManager) {
        this.loader = loader;
        this.fileProcessingManager = fileProcessingManager;
    }

    @Override
    public String getTitle() {
        return "image/";
    }

    @Override
    public ImageLoader getImageLoader() {
        return loader;
    }

    /**
     * This class does not override hashCode, so the label uses Object's hash and usually differs
     * between instances.
     */
    @Override
    public String toString() {
        return "PHOTO " + hashCode();
    }
}
