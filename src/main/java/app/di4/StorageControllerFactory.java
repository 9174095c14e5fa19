/*
 * Supplies a StorageController through AppModule.createTaskRunner from a ConnectionHolder and an
 * ApiClientWrapper. get() resolves the connection holder first, then the wrapper, and delegates to
 * provideStorageController.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.network2.ConnectionHolder;
import app.storage3.StorageController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StorageControllerFactory implements Factory<StorageController> {
  private final AppModule module;

  private final Provider<ConnectionHolder> connectionHolderProvider;

  // Which ApiClientWrapper is injected depends on the graph's binding, since more than one factory
  // in this package produces that type.
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  public StorageControllerFactory(AppModule module, Provider<ConnectionHolder> connectionHolderProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    this.module = module;
    this.connectionHolderProvider = connectionHolderProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  @Override
  public StorageController get() {
    // If the connection holder provider throws, the wrapper provider is never asked.
    return provideStorageController(module, connectionHolderProvider.get(), apiClientWrapperProvider.get());
  }

  public static StorageControllerFactory create(AppModule module, Provider<ConnectionHolder> connectionHolderProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    return new StorageControllerFactory(module, connectionHolderProvider, apiClientWrapperProvider);
  }

  // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static StorageController provideStorageController(AppModule instance, ConnectionHolder connectionHolder,
      ApiClientWrapper apiClientWrapper) {
    // If createTaskRunner returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTaskRunner(connectionHolder, apiClientWrapper));
  }
}
