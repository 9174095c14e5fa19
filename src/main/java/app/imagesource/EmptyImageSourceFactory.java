/*
 * Singleton factory that ignores the item it is given and always returns the shared
 * EmptyImageSource.
 */
package app.imagesource;

public class EmptyImageSourceFactory implements ImageSourceFactory {
    private static final EmptyImageSourceFactory instance = new EmptyImageSourceFactory();

    public static EmptyImageSourceFactory getInstance() {
        return instance;
    }

    private EmptyImageSourceFactory() {
    }

    @Override
    public ImageSource create(Object item) {
        return EmptyImageSource.getInstance();
    }
}
