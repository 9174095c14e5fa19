/*
 * Builds a new ImageViewLoader on each get, taking its ImageRequest from the Provider at that
 * moment. createLoader does the same from a value already at hand.
 */
package app.photo;

import app.image.ImageRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageViewLoaderFactory implements Factory<ImageViewLoader> {
  private final Provider<ImageRequest> provider;

  public ImageViewLoaderFactory(Provider<ImageRequest> provider) {
    this.provider = provider;
  }

  @Override
  public ImageViewLoader get() {
    return createLoader(provider.get());
  }

  public static ImageViewLoaderFactory create(Provider<ImageRequest> provider) {
    return new ImageViewLoaderFactory(provider);
  }

  public static ImageViewLoader createLoader(ImageRequest requestBuilderFactory) {
    return new ImageViewLoader(requestBuilderFactory);
  }
}
