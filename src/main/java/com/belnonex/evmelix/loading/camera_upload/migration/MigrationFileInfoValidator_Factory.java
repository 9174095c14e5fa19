/*
 * Dagger factory for MigrationFileInfoValidator; its one dependency, the encrypted-path predicate,
 * comes through a Provider.
 */
package com.belnonex.evmelix.loading.camera_upload.migration;

import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MigrationFileInfoValidator_Factory implements Factory<MigrationFileInfoValidator> {
  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  public MigrationFileInfoValidator_Factory(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
  }

  // Reads the provider on each call, so every get builds a new validator.
  @Override
  public MigrationFileInfoValidator get() {
    return newInstance(encryptedRemoteFilePathPredicateProvider.get());
  }

  // Only stores the provider; nothing is resolved until get is called.
  public static MigrationFileInfoValidator_Factory create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider) {
    return new MigrationFileInfoValidator_Factory(encryptedRemoteFilePathPredicateProvider);
  }

  // Calls the package-private constructor directly, which compiles because this factory is in the
  // same package.
  public static MigrationFileInfoValidator newInstance(
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    return new MigrationFileInfoValidator(encryptedRemoteFilePathPredicate);
  }
}
