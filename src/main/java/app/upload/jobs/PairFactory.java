package app.upload.jobs;

import app.download.UploadJobIdProvider;
import app.upload3.UploadPathResolver;

/**
 * Builds an UploadTemplateMapper from two providers, asked on every get.
 */
public final class PairFactory implements Ap.e_2 {
  private final Qr.a_2 firstProvider;
  private final Qr.a_2 secondProvider;

  public PairFactory(Qr.a_2 qProvider, Qr.a_2 qProvider2) {
    this.firstProvider = qProvider;
    this.secondProvider = qProvider2;
  }

  public static PairFactory create(Qr.a_2 qProvider, Qr.a_2 qProvider2) {
    return new PairFactory(qProvider, qProvider2);
  }

  public static UploadTemplateMapper newInstance(
      UploadPathResolver uploadPathResolver, UploadJobIdProvider uploadJobIdProvider) {
    return new UploadTemplateMapper(uploadPathResolver, uploadJobIdProvider);
  }

  @Override
  public UploadTemplateMapper get() {
    // First provider must give the path resolver and the second the id provider, in that order.
    return newInstance(
        (UploadPathResolver) firstProvider.get(),
        (UploadJobIdProvider) secondProvider.get());
  }
}
