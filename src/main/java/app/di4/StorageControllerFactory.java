package app.di4;

import app.apiclient.ApiClientWrapper;
import app.network2.ConnectionHolder;
import app.storage3.StorageController;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StorageControllerFactory implements Ap.e_2<StorageController> {
  private final AppModule module;

  private final Qr.a_2<ConnectionHolder> connectionHolderProvider;

  private final Qr.a_2<ApiClientWrapper> apiClientWrapperProvider;

  public StorageControllerFactory(AppModule module, Qr.a_2<ConnectionHolder> connectionHolderProvider,
      Qr.a_2<ApiClientWrapper> apiClientWrapperProvider) {
    this.module = module;
    this.connectionHolderProvider = connectionHolderProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  @Override
  public StorageController get() {
    // Both providers are resolved on every get(), so each call asks the module again.
    return provideStorageController(module, connectionHolderProvider.get(), apiClientWrapperProvider.get());
  }

  public static StorageControllerFactory create(AppModule module, Qr.a_2<ConnectionHolder> connectionHolderProvider,
      Qr.a_2<ApiClientWrapper> apiClientWrapperProvider) {
    return new StorageControllerFactory(module, connectionHolderProvider, apiClientWrapperProvider);
  }

  // The result is passed through Ap.h_2.d before it is returned.
  public static StorageController provideStorageController(AppModule instance, ConnectionHolder connectionHolder,
      ApiClientWrapper apiClientWrapper) {
    return Ap.h_2.d(instance.createTaskRunner(connectionHolder, apiClientWrapper));
  }
}
