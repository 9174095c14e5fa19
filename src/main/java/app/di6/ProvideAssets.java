/*
 * get delegates to the static provideAssets, which asks AppResources for its AssetManager on every
 * call and caches nothing. Dagger's null check turns a null AssetManager into a
 * NullPointerException at the point of injection.
 */
package app.di6;

import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the AssetManager from AppResources, reading it through getAssets.
 */
public final class ProvideAssets implements Factory<AssetManager> {
  private final AppResources dependencies;

  public ProvideAssets(AppResources dependencies) {
    this.dependencies = dependencies;
  }

  public static ProvideAssets create(AppResources dependencies) {
    return new ProvideAssets(dependencies);
  }

  public static AssetManager provideAssets(AppResources dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getAssets());
  }

  @Override
  public AssetManager get() {
    return provideAssets(dependencies);
  }
}
