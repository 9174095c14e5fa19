/*
 * Builds an EncryptionKeyImportComponent from an encryption manager and a cached remote file
 * manager. get resolves the encryption manager at once. The file manager stays wrapped in its
 * provider, so the component itself decides when, and how often, to ask for it.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionKeyImportComponent_Factory implements Factory<EncryptionKeyImportComponent> {
  private final Provider<EncryptionManager> encryptionManagerProvider;

  /**
   * Kept as a provider and passed on unresolved; get never calls it.
   */
  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  public EncryptionKeyImportComponent_Factory(
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  @Override
  public EncryptionKeyImportComponent get() {
    // The file manager is handed over as a provider, not as a resolved instance.
    return newInstance(encryptionManagerProvider.get(), cachedRemoteFileMgrProvider);
  }

  public static EncryptionKeyImportComponent_Factory create(
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new EncryptionKeyImportComponent_Factory(encryptionManagerProvider, cachedRemoteFileMgrProvider);
  }

  /**
   * The second parameter is a Provider, so a caller holding a plain file manager must wrap it
   * before calling this.
   */
  public static EncryptionKeyImportComponent newInstance(EncryptionManager encryptionManager,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new EncryptionKeyImportComponent(encryptionManager, cachedRemoteFileMgrProvider);
  }
}
