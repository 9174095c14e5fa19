package app.thumbnail2;

/**
 * A thumbnail size given by its width and height.
 */
public class SimpleThumbnailSize implements ThumbnailSize {
    private final int width;
    private final int height;

    public SimpleThumbnailSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
