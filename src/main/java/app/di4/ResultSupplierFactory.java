package app.di4;

import app.apiclient.ApiClientWrapper;
import app.backup2.ResultSupplier;

/**
 * Factory for ResultSupplier built from an ApiClientWrapper through the static
 * WorkerDefaults.createSessionStore.
 */
public final class ResultSupplierFactory implements Ap.e_2<ResultSupplier> {
  private final Qr.a_2<ApiClientWrapper> provider;

  public ResultSupplierFactory(Qr.a_2<ApiClientWrapper> provider) {
    this.provider = provider;
  }

  @Override
  public ResultSupplier get() {
    return provideResultSupplier(provider.get());
  }

  public static ResultSupplierFactory create(Qr.a_2<ApiClientWrapper> provider) {
    return new ResultSupplierFactory(provider);
  }

  public static ResultSupplier provideResultSupplier(ApiClientWrapper instance) {
    return Ap.h_2.d(WorkerDefaults.createSessionStore(instance));
  }
}
