/*
 * Dagger factory that builds a new EncryptedItemPredicate on each get(). It resolves three
 * providers and passes their values by position to the constructor through the static newModel
 * helper. Callers can also use that helper directly with objects they already have.
 */
package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.EncryptedHiddenCacheFilter;

import ui.callbacks.ExtendedListener;

public final class FileModelFactory implements Factory {

  private final Provider encryptedDirectoryPredicateProvider;

  private final Provider encryptedFilePredicateProvider;

  private final Provider rootEncryptedDirectoryPredicateProvider;

  public FileModelFactory(Provider encryptedDirectoryPredicateProvider,
      Provider encryptedFilePredicateProvider, Provider rootEncryptedDirectoryPredicateProvider) {
    this.encryptedDirectoryPredicateProvider = encryptedDirectoryPredicateProvider;
    this.encryptedFilePredicateProvider = encryptedFilePredicateProvider;
    this.rootEncryptedDirectoryPredicateProvider = rootEncryptedDirectoryPredicateProvider;
  }

  public static FileModelFactory create(Provider encryptedDirectoryPredicateProvider,
      Provider encryptedFilePredicateProvider, Provider rootEncryptedDirectoryPredicateProvider) {
    return new FileModelFactory(encryptedDirectoryPredicateProvider, encryptedFilePredicateProvider, rootEncryptedDirectoryPredicateProvider);
  }

  /**
   * Proxies {@link EncryptedItemPredicate#EncryptedItemPredicate(EncryptedFileFilter, ExtendedListener, EncryptedHiddenCacheFilter)}.
   */
  public static EncryptedItemPredicate newModel(EncryptedFileFilter encryptedDirectoryPredicate, ExtendedListener encryptedFilePredicate,
      EncryptedHiddenCacheFilter rootEncryptedDirectoryPredicate) {
    return new EncryptedItemPredicate(encryptedDirectoryPredicate, encryptedFilePredicate, rootEncryptedDirectoryPredicate);
  }

  @Override
  public EncryptedItemPredicate get() {
    // The values are cast to EncryptedFileFilter, ExtendedListener and EncryptedHiddenCacheFilter,
    // in that order. Each cast throws ClassCastException if its provider returns another type. The
    // providers are resolved again on every call, and this factory keeps no instance between
    // calls.
    return newModel((EncryptedFileFilter) encryptedDirectoryPredicateProvider.get(), (ExtendedListener) encryptedFilePredicateProvider.get(), (EncryptedHiddenCacheFilter) rootEncryptedDirectoryPredicateProvider.get());
  }
}
