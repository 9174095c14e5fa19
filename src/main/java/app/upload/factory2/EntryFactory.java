/*
 * Dagger factory that builds a new MixedEncryptionPredicate on each get() from two providers,
 * resolved in field order and passed on through the static newEntry helper.
 */
package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.EncryptedFileFilter;

import ui.callbacks.ExtendedListener;

public final class EntryFactory implements Factory {

  private final Provider encryptedDirectoryPredicateProvider;

  private final Provider encryptedFilePredicateProvider;

  public EntryFactory(Provider encryptedDirectoryPredicateProvider,
      Provider encryptedFilePredicateProvider) {
    this.encryptedDirectoryPredicateProvider = encryptedDirectoryPredicateProvider;
    this.encryptedFilePredicateProvider = encryptedFilePredicateProvider;
  }

  public static EntryFactory create(Provider encryptedDirectoryPredicateProvider,
      Provider encryptedFilePredicateProvider) {
    return new EntryFactory(encryptedDirectoryPredicateProvider, encryptedFilePredicateProvider);
  }

  /**
   * Proxies {@link MixedEncryptionPredicate#MixedEncryptionPredicate(EncryptedFileFilter, ExtendedListener)}.
   */
  public static MixedEncryptionPredicate newEntry(EncryptedFileFilter encryptedDirectoryPredicate,
      ExtendedListener encryptedFilePredicate) {
    return new MixedEncryptionPredicate(encryptedDirectoryPredicate, encryptedFilePredicate);
  }

  @Override
  public MixedEncryptionPredicate get() {
    // The first provider's value is cast to EncryptedFileFilter and the second to
    // ExtendedListener, matching the constructor's parameter order. A provider that yields another
    // type throws ClassCastException when get() runs.
    return newEntry((EncryptedFileFilter) encryptedDirectoryPredicateProvider.get(), (ExtendedListener) encryptedFilePredicateProvider.get());
  }
}
