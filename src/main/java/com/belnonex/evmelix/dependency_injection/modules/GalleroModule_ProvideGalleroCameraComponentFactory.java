/*
 * Supplies GalleroCameraComponent by resolving a GalleroSDKProvider and a GalleroRepositoryFacade
 * and then calling GalleroModule.provideGalleroCameraComponent. Both providers are stored at
 * construction and read only when get() runs, so nothing is built until the component is first
 * requested. The static proxy performs the module call and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.gallero.camera.GalleroCameraComponent;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleroModule_ProvideGalleroCameraComponentFactory
    implements Factory<GalleroCameraComponent> {
  private final GalleroModule module;

  /**
   * Named without the usual "Provider" suffix because the dependency type is itself called
   * GalleroSDKProvider.
   */
  private final Provider<GalleroSDKProvider> galleroSDKProvider;

  private final Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider;

  public GalleroModule_ProvideGalleroCameraComponentFactory(
      GalleroModule module,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider) {
    this.module = module;
    this.galleroSDKProvider = galleroSDKProvider;
    this.galleroRepositoryFacadeProvider = galleroRepositoryFacadeProvider;
  }

  @Override
  public GalleroCameraComponent get() {
    // Java evaluates arguments left to right, so the SDK provider is resolved before the facade.
    // Without outside caching, each call builds a new GalleroCameraModuleImpl and component.
    return provideGalleroCameraComponent(
        module, galleroSDKProvider.get(), galleroRepositoryFacadeProvider.get());
  }

  public static GalleroModule_ProvideGalleroCameraComponentFactory create(
      GalleroModule module,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<GalleroRepositoryFacade> galleroRepositoryFacadeProvider) {
    return new GalleroModule_ProvideGalleroCameraComponentFactory(
        module, galleroSDKProvider, galleroRepositoryFacadeProvider);
  }

  /** Proxies {@link GalleroModule#provideGalleroCameraComponent(GalleroSDKProvider, GalleroRepositoryFacade)}. */
  public static GalleroCameraComponent provideGalleroCameraComponent(
      GalleroModule instance,
      GalleroSDKProvider galleroSDKProvider,
      GalleroRepositoryFacade galleroRepositoryFacade) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGalleroCameraComponent(galleroSDKProvider, galleroRepositoryFacade));
  }
}
