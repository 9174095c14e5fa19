/*
 * Dagger factory that builds a new UploadTemplateMapper on each get. It takes an
 * UploadPathResolver from the first provider and an UploadJobIdProvider from the second.
 */
package app.upload.jobs;

import app.download.UploadJobIdProvider;
import app.upload3.UploadPathResolver;

public final class PairFactory implements dagger.internal.Factory {
  private final javax.inject.Provider firstProvider;
  private final javax.inject.Provider secondProvider;

  public PairFactory(javax.inject.Provider qProvider, javax.inject.Provider qProvider2) {
    this.firstProvider = qProvider;
    this.secondProvider = qProvider2;
  }

  public static PairFactory create(javax.inject.Provider qProvider, javax.inject.Provider qProvider2) {
    return new PairFactory(qProvider, qProvider2);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the providers.
   */
  public static UploadTemplateMapper newInstance(
      UploadPathResolver uploadPathResolver, UploadJobIdProvider uploadJobIdProvider) {
    return new UploadTemplateMapper(uploadPathResolver, uploadJobIdProvider);
  }

  @Override
  public UploadTemplateMapper get() {
    // The providers are raw, so each result is cast. The first provider must supply the path
    // resolver and the second the job id provider, or this throws ClassCastException.
    return newInstance(
        (UploadPathResolver) firstProvider.get(),
        (UploadJobIdProvider) secondProvider.get());
  }
}
