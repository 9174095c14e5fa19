package app.di4;

import injection.Factories;
import injection.Factory;

import android.content.Context;

import factory.PermissionsController;

/**
 * Factory for the PermissionsController. The module builds a PermissionManager from the Context.
 */
public final class ImageLoaderFactory implements Factory<PermissionsController> {
  private final AppModule module;

  private final providers.Provider<Context> provider;

  public ImageLoaderFactory(AppModule module,
      providers.Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PermissionsController get() {
    // The Context is resolved on each call.
    return provideImageLoader(module, provider.get());
  }

  public static ImageLoaderFactory create(AppModule module,
      providers.Provider<Context> provider) {
    return new ImageLoaderFactory(module, provider);
  }

  /**
   * A null result from createImageLoader is rejected here.
   */
  public static PermissionsController provideImageLoader(AppModule instance,
      Context context) {
    return Factories.checkNotNull(instance.createImageLoader(context));
  }
}
