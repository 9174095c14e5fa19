/*
 * Supplies the SapManager by passing the Application from applicationProvider to
 * ScannerModule.provideSapManager. get resolves the application and delegates to the static
 * provideSapManager, whose null check throws a NullPointerException. SdkComponent.sapManager
 * exposes the same SapManager type, and ProvideSapDetector and ProvideScanner consume it.
 */
package app.di6;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.gallero.sap.SapManager;
import javax.inject.Provider;

public final class ProvideSapManager implements Factory<SapManager> {
  private final ScannerModule module;

  private final Provider<Application> applicationProvider;

  public ProvideSapManager(ScannerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideSapManager create(ScannerModule module, Provider<Application> applicationProvider) {
    return new ProvideSapManager(module, applicationProvider);
  }

  public static SapManager provideSapManager(ScannerModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideSapManager(application));
  }

  @Override
  public SapManager get() {
    return provideSapManager(module, applicationProvider.get());
  }
}
