/*
 * Returns ServiceModule.createLogger as a ToolbarItemViewRegistry. get calls the module on every
 * request and caches nothing, and a null result throws NullPointerException.
 */
package app.di4;

import app.toolbar.view.ToolbarItemViewRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageProvider implements Factory<ToolbarItemViewRegistry> {
  private final ServiceModule storageModule;

  public StorageProvider(ServiceModule storageModule) {
    this.storageModule = storageModule;
  }

  public static StorageProvider create(ServiceModule storageModule) {
    return new StorageProvider(storageModule);
  }

  /**
   * Static, so a caller can pass any ServiceModule instance directly.
   */
  public static ToolbarItemViewRegistry provideStorage(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLogger());
  }

  @Override
  public ToolbarItemViewRegistry get() {
    return provideStorage(storageModule);
  }
}
