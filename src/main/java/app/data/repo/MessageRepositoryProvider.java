/*
 * Dagger factory that builds a FavoritesFileSource from a FileListInteractor and an
 * OAuthTokenStorage. get() asks both raw providers for a value on every call, casts them and
 * passes them to create, so each call yields a new source.
 */
package app.data.repo;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.fileinfo.FileListInteractor;

import app.auth.OAuthTokenStorage;

public final class MessageRepositoryProvider implements Factory {
   private final Provider fileListInteractorProvider;
   private final Provider oAuthTokenStorageProvider;

   public MessageRepositoryProvider(Provider fileListInteractorProvider, Provider oAuthTokenStorageProvider) {
      this.fileListInteractorProvider = fileListInteractorProvider;
      this.oAuthTokenStorageProvider = oAuthTokenStorageProvider;
   }

   public static MessageRepositoryProvider of(Provider fileListInteractorProvider, Provider oAuthTokenStorageProvider) {
      return new MessageRepositoryProvider(fileListInteractorProvider, oAuthTokenStorageProvider);
   }

   /**
    * Also callable directly when both dependencies already exist, bypassing the providers.
    */
   public static FavoritesFileSource create(FileListInteractor fileListInteractor, OAuthTokenStorage oAuthTokenStorage) {
      return new FavoritesFileSource(fileListInteractor, oAuthTokenStorage);
   }

   @Override
   public FavoritesFileSource get() {
      return create((FileListInteractor)this.fileListInteractorProvider.get(), (OAuthTokenStorage)this.oAuthTokenStorageProvider.get());
   }
}
