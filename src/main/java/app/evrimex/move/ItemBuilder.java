/*
 * Assembles EncryptedDirRepository instances from per-call arguments (name, result, dry-run flag,
 * conflict policy, API client) plus five dependencies pulled from Providers. The constructor and
 * create only store the Providers. Each build call asks every Provider for a value and casts it to
 * the type newInstance expects. A Provider holding the wrong type therefore fails with
 * ClassCastException in build, not at construction.
 */
package app.evrimex.move;

import javax.inject.Provider;

import app.result.Result;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.crypto.EncryptionManager;
import app.enums.ConflictPolicy;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;
import encryption.ModelCreator;

public final class ItemBuilder {
  /**
   * The five Providers are raw, so their element types are checked only by the casts in build.
   */
  private final Provider executorProvider;

  private final Provider managerProvider;

  private final Provider enumsProvider;

  private final Provider storeProvider;

  private final Provider modelCreatorProvider;

  public ItemBuilder(Provider executorProvider, Provider managerProvider,
                      Provider enumsProvider, Provider storeProvider, Provider creatorProvider) {
    this.executorProvider = executorProvider;
    this.managerProvider = managerProvider;
    this.enumsProvider = enumsProvider;
    this.storeProvider = storeProvider;
    this.modelCreatorProvider = creatorProvider;
  }

  public static ItemBuilder create(Provider executorProvider,
                                    Provider managerProvider, Provider enumsProvider, Provider storeProvider,
                                    Provider creatorProvider) {
    return new ItemBuilder(executorProvider, managerProvider, enumsProvider, storeProvider,
            creatorProvider);
  }

  public static EncryptedDirRepository newInstance(String name, Result actions,
                                                   boolean dryRun, ConflictPolicy stop, ApiClientWrapper originSharedPrefs,
                                                   ServiceLocator requestExecutor, EncryptionManager managers, RemoteStorage enums,
                                                   Closeable storeProvider, ModelCreator creatorProvider) {
    return new EncryptedDirRepository(name, actions, dryRun, stop, originSharedPrefs,
            requestExecutor, managers, enums, storeProvider, creatorProvider);
  }

  /**
   * Providers are matched by position: executorProvider gives the ServiceLocator, managerProvider
   * the EncryptionManager, enumsProvider the RemoteStorage, storeProvider the Closeable and
   * modelCreatorProvider the ModelCreator. Reordering these casts changes what newInstance
   * receives.
   */
  public EncryptedDirRepository build(String name, Result actions,
                                      boolean dryRun, ConflictPolicy stop, ApiClientWrapper originSharedPrefs) {
    return newInstance(name, actions, dryRun, stop, originSharedPrefs,
            (ServiceLocator) executorProvider.get(), (EncryptionManager) managerProvider.get(),
            (RemoteStorage) enumsProvider.get(),
            (Closeable) storeProvider.get(), (ModelCreator) modelCreatorProvider.get());
  }
}
