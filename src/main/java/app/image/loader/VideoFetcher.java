/*
 * A MediaInfoSource for video that hands out the ImageLoaderAdapter it was built with and reports
 * "video/" as its title.
 */
package app.image.loader;

import app.crypto.FileProcessingManager;
import app.media3.ImageLoader;
import app.media3.MediaInfoSource;

public class VideoFetcher implements MediaInfoSource {

    private final ImageLoader loader;
    private final FileProcessingManager options;

    public VideoFetcher(ImageLoaderAdapter loader, FileProcessingManager options) {
        this.loader = loader;
        this.options = options;
    }

    @Override
    public String getTitle() {
        return "video/";
    }

    @Override
    public ImageLoader getImageLoader() {
        return loader;
    }

    @Override
    public String toString() {
        // The label includes the hash code, so distinct instances print differently.
        return "VIDEO " + hashCode();
    }

}
