/*
 * Immutable integer width and height pair describing an image size.
 */
package ui.image;

public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
