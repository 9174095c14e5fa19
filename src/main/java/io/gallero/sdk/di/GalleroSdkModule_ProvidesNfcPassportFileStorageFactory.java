/*
 * Supplies an NfcPassportFileStorage that the module builds from the Android Application. Only the
 * module and the Application provider are stored. get() resolves the Application, then the static
 * helper asks the module for the storage and throws if it comes back null.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistance.NfcPassportFileStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesNfcPassportFileStorageFactory implements Factory<NfcPassportFileStorage> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  public GalleroSdkModule_ProvidesNfcPassportFileStorageFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NfcPassportFileStorage get() {
    // The Application is requested fresh from its provider on each call, and the module runs again
    // each time.
    return providesNfcPassportFileStorage(module, applicationProvider.get());
  }

  public static GalleroSdkModule_ProvidesNfcPassportFileStorageFactory create(
      GalleroSdkModule module, Provider<Application> applicationProvider) {
    return new GalleroSdkModule_ProvidesNfcPassportFileStorageFactory(module, applicationProvider);
  }

  public static NfcPassportFileStorage providesNfcPassportFileStorage(GalleroSdkModule instance,
      Application application) {
    // checkNotNullFromProvides converts a null result into a NullPointerException, so callers
    // always receive a storage object or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesNfcPassportFileStorage(application));
  }
}
