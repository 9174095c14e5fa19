/*
 * Supplies a ResultSupplier made by the static WorkerDefaults.createSessionStore from an
 * ApiClientWrapper; get() obtains that wrapper from its Provider on each call and delegates to
 * provideResultSupplier.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.backup2.ResultSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResultSupplierFactory implements Factory<ResultSupplier> {
  private final Provider<ApiClientWrapper> provider;

  public ResultSupplierFactory(Provider<ApiClientWrapper> provider) {
    this.provider = provider;
  }

  @Override
  public ResultSupplier get() {
    return provideResultSupplier(provider.get());
  }

  public static ResultSupplierFactory create(Provider<ApiClientWrapper> provider) {
    return new ResultSupplierFactory(provider);
  }

  public static ResultSupplier provideResultSupplier(ApiClientWrapper instance) {
    // If createSessionStore returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createSessionStore(instance));
  }
}
