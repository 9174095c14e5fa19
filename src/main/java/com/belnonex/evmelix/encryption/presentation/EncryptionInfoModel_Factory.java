/*
 * Builds an EncryptionInfoModel for Dagger from a KeyAlreadyImportedPredicate and a
 * ValidEncryptedDirectoryPredicate. The factory keeps only the two providers it is given. Each
 * get() call takes one value from each provider and passes them to newInstance, which calls the
 * model constructor, so every call returns a new model. The static create method wraps the
 * providers in a new factory.
 */
package com.belnonex.evmelix.encryption.presentation;

import com.belnonex.evmelix.encryption.predicate.KeyAlreadyImportedPredicate;
import com.belnonex.evmelix.encryption.predicate.ValidEncryptedDirectoryPredicate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionInfoModel_Factory implements Factory<EncryptionInfoModel> {
  private final Provider<KeyAlreadyImportedPredicate> keyAlreadyImportedPredicateProvider;

  private final Provider<ValidEncryptedDirectoryPredicate> validEncryptedDirectoryPredicateProvider;

  public EncryptionInfoModel_Factory(
      Provider<KeyAlreadyImportedPredicate> keyAlreadyImportedPredicateProvider,
      Provider<ValidEncryptedDirectoryPredicate> validEncryptedDirectoryPredicateProvider) {
    this.keyAlreadyImportedPredicateProvider = keyAlreadyImportedPredicateProvider;
    this.validEncryptedDirectoryPredicateProvider = validEncryptedDirectoryPredicateProvider;
  }

  @Override
  public EncryptionInfoModel get() {
    // Both providers are read on every get() call, so whether two models share predicate objects
    // depends on how those providers are scoped.
    return newInstance(
        keyAlreadyImportedPredicateProvider.get(),
        validEncryptedDirectoryPredicateProvider.get());
  }

  public static EncryptionInfoModel_Factory create(
      Provider<KeyAlreadyImportedPredicate> keyAlreadyImportedPredicateProvider,
      Provider<ValidEncryptedDirectoryPredicate> validEncryptedDirectoryPredicateProvider) {
    return new EncryptionInfoModel_Factory(keyAlreadyImportedPredicateProvider, validEncryptedDirectoryPredicateProvider);
  }

  /**
   * Builds the model straight from ready predicates, so callers that have no providers can still
   * construct one.
   */
  public static EncryptionInfoModel newInstance(
      KeyAlreadyImportedPredicate keyAlreadyImportedPredicate,
      ValidEncryptedDirectoryPredicate validEncryptedDirectoryPredicate) {
    return new EncryptionInfoModel(keyAlreadyImportedPredicate, validEncryptedDirectoryPredicate);
  }
}
