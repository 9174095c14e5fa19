/*
 * Dagger factory that builds a new CameraUploadJobMapper on each get, wrapping the UploadJobMapper
 * taken from the single provider given at construction.
 */
package app.upload.jobs;

import app.di.factories2.UploadJobMapper;

public final class TimedItemFactory implements dagger.internal.Factory {
  private final javax.inject.Provider provider;

  public TimedItemFactory(javax.inject.Provider qProvider) {
    this.provider = qProvider;
  }

  public static TimedItemFactory create(javax.inject.Provider qProvider) {
    return new TimedItemFactory(qProvider);
  }

  public static CameraUploadJobMapper newInstance(UploadJobMapper cameraUploadJobCreator) {
    return new CameraUploadJobMapper(cameraUploadJobCreator);
  }

  @Override
  public CameraUploadJobMapper get() {
    // The raw provider's result is cast, so a binding of the wrong type fails here with
    // ClassCastException.
    return newInstance((UploadJobMapper) provider.get());
  }
}
