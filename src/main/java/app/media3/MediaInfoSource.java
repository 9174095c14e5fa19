/*
 * Supplies a title and an ImageLoader for a media item.
 */
package app.media3;

public interface MediaInfoSource {
    String getTitle();

    ImageLoader getImageLoader();
}
