/*
 * Supplies the ContourDetector from ScannerModule.provideContourDetector, which takes no
 * arguments. get delegates to the static method on every call without caching, and
 * checkNotNullFromProvides rejects a null detector with a NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.gallero.sdk.core.contourdetector.ContourDetector;

public final class ProvideContourDetector implements Factory<ContourDetector> {
  private final ScannerModule module;

  public ProvideContourDetector(ScannerModule module) {
    this.module = module;
  }

  public static ProvideContourDetector create(ScannerModule module) {
    return new ProvideContourDetector(module);
  }

  public static ContourDetector provideContourDetector(ScannerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContourDetector());
  }

  @Override
  public ContourDetector get() {
    return provideContourDetector(module);
  }
}
