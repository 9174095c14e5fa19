/*
 * Contract for making an ImageSource from an item of any type.
 */
package app.imagesource;

public interface ImageSourceFactory {
    ImageSource create(Object item);
}
