/*
 * Supplies an IdCardFileStorage that the module creates from the Android Application. The
 * Application provider is held until get(), which resolves it and routes it through the static
 * helper. The helper rejects a null storage object.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistance.IdCardFileStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesIdCardFileStorageFactory implements Factory<IdCardFileStorage> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  public GalleroSdkModule_ProvidesIdCardFileStorageFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdCardFileStorage get() {
    // Each call resolves the Application and calls the module again; this factory keeps no storage
    // instance.
    return providesIdCardFileStorage(module, applicationProvider.get());
  }

  public static GalleroSdkModule_ProvidesIdCardFileStorageFactory create(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    return new GalleroSdkModule_ProvidesIdCardFileStorageFactory(module, applicationProvider);
  }

  public static IdCardFileStorage providesIdCardFileStorage(GalleroSdkModule instance,
      Application application) {
    // A null from providesIdCardFileStorage is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIdCardFileStorage(application));
  }
}
