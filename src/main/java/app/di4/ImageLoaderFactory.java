/*
 * A Dagger Factory for PermissionsController. It passes a Context from its provider to
 * AppModule.createImageLoader, which builds a PermissionManager. A null result fails with
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import factory.PermissionsController;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<PermissionsController> {
  private final AppModule module;

  private final Provider<Context> provider;

  public ImageLoaderFactory(AppModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PermissionsController get() {
    // The Context is resolved per call. A new PermissionManager is therefore created on every
    // get() unless the caller scopes this factory.
    return provideImageLoader(module, provider.get());
  }

  public static ImageLoaderFactory create(AppModule module,
      Provider<Context> provider) {
    return new ImageLoaderFactory(module, provider);
  }

  /**
   * The static variant is for callers that already hold a Context.
   */
  public static PermissionsController provideImageLoader(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.createImageLoader(context));
  }
}
