/*
 * Static provision of the ServiceModule's ImageCache that throws NullPointerException if the
 * module returns null.
 */
package app.di4;

import app.imagecache.ImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderFactory3 implements Factory {
    public static ImageCache provide(ServiceModule instance) {
        return (ImageCache) Preconditions.checkNotNullFromProvides(instance.createImageCache());
    }
}
