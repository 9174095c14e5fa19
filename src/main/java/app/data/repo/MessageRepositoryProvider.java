package app.data.repo;

import Ap.e_2;

import app.fileinfo.FileListInteractor;

import app.auth.OAuthTokenStorage;

/**
 * Builds FavoritesFileSource from a file list interactor and OAuth token storage.
 */
public final class MessageRepositoryProvider implements e_2 {
   private final Qr.a_2 fileListInteractorProvider;
   private final Qr.a_2 oAuthTokenStorageProvider;

   public MessageRepositoryProvider(Qr.a_2 provider, Qr.a_2 provider2) {
      this.fileListInteractorProvider = provider;
      this.oAuthTokenStorageProvider = provider2;
   }

   public static MessageRepositoryProvider of(Qr.a_2 provider, Qr.a_2 provider2) {
      return new MessageRepositoryProvider(provider, provider2);
   }

   public static FavoritesFileSource create(FileListInteractor fileListInteractor, OAuthTokenStorage oAuthTokenStorage) {
      return new FavoritesFileSource(fileListInteractor, oAuthTokenStorage);
   }

   @Override
   public FavoritesFileSource get() {
      // A new source is created per call, and the casts require the providers in constructor
      // order.
      return create((FileListInteractor)this.fileListInteractorProvider.get(), (OAuthTokenStorage)this.oAuthTokenStorageProvider.get());
   }
}
