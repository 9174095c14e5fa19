/*
 * Its static provideSapDetector passes a SapManager and two CameraViewModelProvider values,
 * matcher then core, to ScannerModule.provideDocumentComposer, and a null ComposerSource raises a
 * NullPointerException. The two camera arguments share a type, so only their position tells them
 * apart.
 */
package app.di6;

import camera.CameraViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import docpdf.ComposerSource;
import io.gallero.sap.SapManager;

public abstract class ProvideSapDetector implements Factory<ComposerSource> {
  public static ComposerSource provideSapDetector(ScannerModule module, SapManager source, CameraViewModelProvider matcher, CameraViewModelProvider core) {
    return Preconditions.checkNotNullFromProvides(module.provideDocumentComposer(source, matcher, core));
  }
}
