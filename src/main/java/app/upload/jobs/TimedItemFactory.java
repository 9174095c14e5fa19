package app.upload.jobs;

import app.di.factories2.UploadJobMapper;

/**
 * Creates a new CameraUploadJobMapper on each get from the provided job creator.
 */
public final class TimedItemFactory implements Ap.e_2 {
  private final Qr.a_2 provider;

  public TimedItemFactory(Qr.a_2 qProvider) {
    this.provider = qProvider;
  }

  public static TimedItemFactory create(Qr.a_2 qProvider) {
    return new TimedItemFactory(qProvider);
  }

  public static CameraUploadJobMapper newInstance(UploadJobMapper cameraUploadJobCreator) {
    return new CameraUploadJobMapper(cameraUploadJobCreator);
  }

  @Override
  public CameraUploadJobMapper get() {
    // The provider must yield an UploadJobMapper or the cast throws.
    return newInstance((UploadJobMapper) provider.get());
  }
}
