package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.EncryptedFileFilter;

import ui.callbacks.ExtendedListener;

/**
 * Builds a MixedEncryptionPredicate from a file filter and a listener provider.
 */
public final class EntryFactory implements Factory {

  private final Provider fileProvider;

  private final Provider accountProvider;

  public EntryFactory(Provider fileProvider,
      Provider accountProvider) {
    this.fileProvider = fileProvider;
    this.accountProvider = accountProvider;
  }

  public static EntryFactory create(Provider fileProvider,
      Provider accountProvider) {
    return new EntryFactory(fileProvider, accountProvider);
  }

  /**
   * Proxies {@link MixedEncryptionPredicate#MixedEncryptionPredicate(EncryptedFileFilter, ExtendedListener)}.
   */
  public static MixedEncryptionPredicate newEntry(EncryptedFileFilter file,
      ExtendedListener account) {
    return new MixedEncryptionPredicate(file, account);
  }

  @Override
  public MixedEncryptionPredicate get() {
    // Both providers are resolved on each call, so every get returns a fresh predicate.
    return newEntry((EncryptedFileFilter) fileProvider.get(), (ExtendedListener) accountProvider.get());
  }
}
