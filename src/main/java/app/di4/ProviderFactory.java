/*
 * Static-only provider that passes a FavoritesPagerFactory to FileManagerModule2.bindCoordinator
 * and returns the non-null result as a FavoritesCoordinator.
 */
package app.di4;

import app.fileinfo.FavoritesPagerFactory;

import app.fileinfo3.FavoritesCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProviderFactory implements Factory {

  public static FavoritesCoordinator provideCallback(
      FileManagerModule2 instance, FavoritesPagerFactory factory) {
    return (FavoritesCoordinator) Preconditions.checkNotNullFromProvides(instance.bindCoordinator(factory));
  }
}
