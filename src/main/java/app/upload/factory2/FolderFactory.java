/*
 * Dagger factory that builds a new EncryptedOutsidePredicate on each get() from two providers,
 * resolved in field order and passed on through the static newFolder helper.
 */
package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.EncryptedFileFilter;

import ui.callbacks.ExtendedListener;

public final class FolderFactory implements Factory {

  private final Provider encryptedDirectoryPredicateProvider;

  private final Provider encryptedFilePredicateProvider;

  public FolderFactory(Provider encryptedDirectoryPredicateProvider,
      Provider encryptedFilePredicateProvider) {
    this.encryptedDirectoryPredicateProvider = encryptedDirectoryPredicateProvider;
    this.encryptedFilePredicateProvider = encryptedFilePredicateProvider;
  }

  public static FolderFactory create(Provider encryptedDirectoryPredicateProvider,
      Provider encryptedFilePredicateProvider) {
    return new FolderFactory(encryptedDirectoryPredicateProvider, encryptedFilePredicateProvider);
  }

  /**
   * Proxies {@link EncryptedOutsidePredicate#EncryptedOutsidePredicate(EncryptedFileFilter, ExtendedListener)}.
   */
  public static EncryptedOutsidePredicate newFolder(EncryptedFileFilter encryptedDirectoryPredicate,
      ExtendedListener encryptedFilePredicate) {
    return new EncryptedOutsidePredicate(encryptedDirectoryPredicate, encryptedFilePredicate);
  }

  @Override
  public EncryptedOutsidePredicate get() {
    // The first provider's value is cast to EncryptedFileFilter and the second to
    // ExtendedListener, matching the constructor's parameter order. A provider that yields another
    // type throws ClassCastException when get() runs.
    return newFolder((EncryptedFileFilter) encryptedDirectoryPredicateProvider.get(), (ExtendedListener) encryptedFilePredicateProvider.get());
  }
}
