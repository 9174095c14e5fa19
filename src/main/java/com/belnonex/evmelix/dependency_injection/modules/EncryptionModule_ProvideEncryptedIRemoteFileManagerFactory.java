/*
 * Supplies the @Encrypted IRemoteFileManager binding by routing through
 * EncryptionModule.provideEncryptedIRemoteFileManager. Each get() fetches a value from the held
 * provider and hands it to the static helper. The helper calls the module method and rejects a
 * null result, so a null surfaces when the dependency is requested rather than later when it is
 * used.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory
    implements Factory<IRemoteFileManager> {
  private final EncryptionModule module;

  private final Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider;

  public EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory(
      EncryptionModule module,
      Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider) {
    this.module = module;
    this.encryptedRemoteFileManagerProvider = encryptedRemoteFileManagerProvider;
  }

  @Override
  public IRemoteFileManager get() {
    // The provider is queried on every call and no result is kept, so whether callers share one
    // manager depends entirely on the supplied provider.
    return provideEncryptedIRemoteFileManager(
        module, encryptedRemoteFileManagerProvider.get());
  }

  public static EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory create(
      EncryptionModule module,
      Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider) {
    return new EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory(
        module, encryptedRemoteFileManagerProvider);
  }

  /**
   * Callable without a factory instance. checkNotNullFromProvides throws if the module method
   * returns null; otherwise it returns the manager as given.
   */
  public static IRemoteFileManager provideEncryptedIRemoteFileManager(
      EncryptionModule instance, EncryptedRemoteFileManager encryptedRemoteFileManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptedIRemoteFileManager(encryptedRemoteFileManager));
  }
}
