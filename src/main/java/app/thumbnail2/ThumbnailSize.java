package app.thumbnail2;

/**
 * The pixel size a thumbnail is made at.
 */
public interface ThumbnailSize {
    int getWidth();

    int getHeight();
}
