/*
 * Dagger members injector that sets the stateProvider field of an EncryptionInfoView to an
 * EncryptionManager. injectMembers reads the provider once per call and passes the value to the
 * static injectEncryptionManager, which can also be called directly with a ready manager.
 */
package com.belnonex.evmelix.encryption.presentation;

import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptionInfoView_MembersInjector implements MembersInjector<EncryptionInfoView> {
  private final Provider<EncryptionManager> encryptionManagerProvider;

  public EncryptionInfoView_MembersInjector(Provider<EncryptionManager> encryptionManagerProvider) {
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  public static MembersInjector<EncryptionInfoView> create(
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new EncryptionInfoView_MembersInjector(encryptionManagerProvider);
  }

  @Override
  public void injectMembers(EncryptionInfoView instance) {
    injectEncryptionManager(instance, encryptionManagerProvider.get());
  }

  public static void injectEncryptionManager(EncryptionInfoView instance,
      EncryptionManager encryptionManager) {
    // The EncryptionManager is stored in the field named stateProvider, and that field must be
    // visible from this package.
    instance.stateProvider = encryptionManager;
  }
}
