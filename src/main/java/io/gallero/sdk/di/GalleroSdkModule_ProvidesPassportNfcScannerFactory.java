/*
 * Supplies a PassportNfcScanner to the dependency graph by calling the held module's provider
 * method on every get(); the module is kept for the factory's lifetime.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner;

public final class GalleroSdkModule_ProvidesPassportNfcScannerFactory implements Factory<PassportNfcScanner> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvidesPassportNfcScannerFactory(GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public PassportNfcScanner get() {
    return providesPassportNfcScanner(module);
  }

  public static GalleroSdkModule_ProvidesPassportNfcScannerFactory create(GalleroSdkModule module) {
    return new GalleroSdkModule_ProvidesPassportNfcScannerFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static PassportNfcScanner providesPassportNfcScanner(GalleroSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPassportNfcScanner());
  }
}
