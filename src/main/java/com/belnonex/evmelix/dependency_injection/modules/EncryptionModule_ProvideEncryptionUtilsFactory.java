/*
 * Produces EncryptionUtils by taking an EncryptedRemoteFileManager from its provider and returning
 * it through EncryptionModule.provideEncryptionUtils, which hands back the same object under the
 * EncryptionUtils type. The static helper applies Dagger's null check to the result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.manager.EncryptedRemoteFileManager;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_ProvideEncryptionUtilsFactory
    implements Factory<EncryptionUtils> {
  private final EncryptionModule module;

  private final Provider<EncryptedRemoteFileManager>
          encryptedRemoteFileManagerProvider;

  public EncryptionModule_ProvideEncryptionUtilsFactory(
      EncryptionModule module,
      Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider) {
    this.module = module;
    this.encryptedRemoteFileManagerProvider = encryptedRemoteFileManagerProvider;
  }

  @Override
  public EncryptionUtils get() {
    // No caching here: each call asks the provider again, so whether callers share one manager
    // depends on how that provider is scoped.
    return provideEncryptionUtils(module, encryptedRemoteFileManagerProvider.get());
  }

  public static EncryptionModule_ProvideEncryptionUtilsFactory create(
      EncryptionModule module,
      Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider) {
    return new EncryptionModule_ProvideEncryptionUtilsFactory(
        module, encryptedRemoteFileManagerProvider);
  }

  /**
   * The module returns its argument, so the null check here throws only when the provider supplied
   * a null manager.
   */
  public static EncryptionUtils provideEncryptionUtils(
      EncryptionModule instance, EncryptedRemoteFileManager encryptedRemoteFileManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEncryptionUtils(encryptedRemoteFileManager));
  }
}
