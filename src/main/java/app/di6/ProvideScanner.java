/*
 * Its static provideScanner feeds a SapManager, a DocumentStoreStrategy, a ComposerSource and a
 * DocumentProcessorMonitor, in that order, to ScannerModule.provideDraftDocumentProcessor. It
 * throws a NullPointerException if the DraftDocumentProcessorFactory it gets back is null.
 */
package app.di6;

import app.document2.DocumentProcessorMonitor;
import app.document2.DraftDocumentProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import docpdf.ComposerSource;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sap.SapManager;

public abstract class ProvideScanner implements Factory<DraftDocumentProcessorFactory> {
  public static DraftDocumentProcessorFactory provideScanner(ScannerModule module, SapManager params, DocumentStoreStrategy source, ComposerSource config, DocumentProcessorMonitor core) {
    return Preconditions.checkNotNullFromProvides(module.provideDraftDocumentProcessor(params, source, config, core));
  }
}
