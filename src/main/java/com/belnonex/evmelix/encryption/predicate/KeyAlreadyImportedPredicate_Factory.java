/*
 * Creates KeyAlreadyImportedPredicate objects around an EncryptionManager taken from the stored
 * provider. get() returns a new predicate on every call, while create() and newInstance() let
 * callers build the factory or the predicate directly.
 */
package com.belnonex.evmelix.encryption.predicate;

import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyAlreadyImportedPredicate_Factory implements Factory<KeyAlreadyImportedPredicate> {
  private final Provider<EncryptionManager> encryptionManagerProvider;

  public KeyAlreadyImportedPredicate_Factory(
      Provider<EncryptionManager> encryptionManagerProvider) {
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  @Override
  public KeyAlreadyImportedPredicate get() {
    // The manager is fetched from the provider at each call, not once when the factory is
    // constructed.
    return newInstance(encryptionManagerProvider.get());
  }

  public static KeyAlreadyImportedPredicate_Factory create(
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new KeyAlreadyImportedPredicate_Factory(encryptionManagerProvider);
  }

  public static KeyAlreadyImportedPredicate newInstance(EncryptionManager encryptionManager) {
    return new KeyAlreadyImportedPredicate(encryptionManager);
  }
}
