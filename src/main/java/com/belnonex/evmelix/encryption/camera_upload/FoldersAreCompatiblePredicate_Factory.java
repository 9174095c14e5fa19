/*
 * Dagger factory that creates FoldersAreCompatiblePredicate from a single provider of
 * EncryptedRemoteFilePathPredicate and resolves that provider on each get call.
 */
package com.belnonex.evmelix.encryption.camera_upload;

import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoldersAreCompatiblePredicate_Factory
    implements Factory<FoldersAreCompatiblePredicate> {
  private final Provider<EncryptedRemoteFilePathPredicate>
      encryptedRemoteFilePathPredicateProvider;

  public FoldersAreCompatiblePredicate_Factory(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
  }

  @Override
  public FoldersAreCompatiblePredicate get() {
    // Each call builds a new predicate object; only the wrapped path predicate may be shared,
    // depending on its binding.
    return newInstance(encryptedRemoteFilePathPredicateProvider.get());
  }

  /**
   * Equivalent to the constructor. It is the static entry point that keeps the provider for later
   * get calls.
   */
  public static FoldersAreCompatiblePredicate_Factory create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider) {
    return new FoldersAreCompatiblePredicate_Factory(encryptedRemoteFilePathPredicateProvider);
  }

  public static FoldersAreCompatiblePredicate newInstance(
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    return new FoldersAreCompatiblePredicate(encryptedRemoteFilePathPredicate);
  }
}
