package app.di4;

import app.fileinfo.FavoritesPagerFactory;

import app.fileinfo3.FavoritesCoordinator;

public abstract class ProviderFactory implements Ap.e_2 {

  /**
   * Only a static helper is declared; it delegates to bindCoordinator.
   */
  public static FavoritesCoordinator provideCallback(
      FileManagerModule2 instance, FavoritesPagerFactory factory) {
    return (FavoritesCoordinator) Ap.h_2.d(instance.bindCoordinator(factory));
  }
}
