package app.upload.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.EncryptedHiddenCacheFilter;

import ui.callbacks.ExtendedListener;

/**
 * Builds an EncryptedItemPredicate from three providers, resolving each one afresh on every get
 * call.
 */
public final class FileModelFactory implements Factory {

  private final Provider editedFileProvider;

  private final Provider fileProvider;

  private final Provider folderProvider;

  public FileModelFactory(Provider editedFileProvider,
      Provider fileProvider, Provider folderProvider) {
    this.editedFileProvider = editedFileProvider;
    this.fileProvider = fileProvider;
    this.folderProvider = folderProvider;
  }

  public static FileModelFactory create(Provider editedFileProvider,
      Provider fileProvider, Provider folderProvider) {
    return new FileModelFactory(editedFileProvider, fileProvider, folderProvider);
  }

  /**
   * Proxies {@link EncryptedItemPredicate#EncryptedItemPredicate(EncryptedFileFilter, ExtendedListener, EncryptedHiddenCacheFilter)}.
   */
  public static EncryptedItemPredicate newModel(EncryptedFileFilter editedFile, ExtendedListener file,
      EncryptedHiddenCacheFilter folder) {
    return new EncryptedItemPredicate(editedFile, file, folder);
  }

  @Override
  public EncryptedItemPredicate get() {
    // Each provider is resolved on every call, so get never caches and returns a new predicate
    // each time; the casts fail if a provider yields another type.
    return newModel((EncryptedFileFilter) editedFileProvider.get(), (ExtendedListener) fileProvider.get(), (EncryptedHiddenCacheFilter) folderProvider.get());
  }
}
