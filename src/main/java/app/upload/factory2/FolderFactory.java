package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.EncryptedFileFilter;

import ui.callbacks.ExtendedListener;

/**
 * Builds an EncryptedOutsidePredicate from a folder filter and a listener provider.
 */
public final class FolderFactory implements Factory {

  private final Provider folderProvider;

  private final Provider accountProvider;

  public FolderFactory(Provider folderProvider,
      Provider accountProvider) {
    this.folderProvider = folderProvider;
    this.accountProvider = accountProvider;
  }

  public static FolderFactory create(Provider folderProvider,
      Provider accountProvider) {
    return new FolderFactory(folderProvider, accountProvider);
  }

  /**
   * Proxies {@link EncryptedOutsidePredicate#EncryptedOutsidePredicate(EncryptedFileFilter, ExtendedListener)}.
   */
  public static EncryptedOutsidePredicate newFolder(EncryptedFileFilter folder,
      ExtendedListener account) {
    return new EncryptedOutsidePredicate(folder, account);
  }

  @Override
  public EncryptedOutsidePredicate get() {
    // Both providers are resolved on each call, so every get returns a fresh predicate.
    return newFolder((EncryptedFileFilter) folderProvider.get(), (ExtendedListener) accountProvider.get());
  }
}
