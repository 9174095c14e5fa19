/*
 * Its static provideFilter turns a DocumentStoreStrategy into a DocumentProcessorMonitor via
 * ScannerModule.provideDocumentProcessorMonitor and rejects a null monitor with a
 * NullPointerException. ProvideScanner takes that monitor type.
 */
package app.di6;

import app.document2.DocumentProcessorMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.gallero.sdk.persistence.DocumentStoreStrategy;

public abstract class ProvideFilter implements Factory<DocumentProcessorMonitor> {
  public static DocumentProcessorMonitor provideFilter(ScannerModule module, DocumentStoreStrategy documentStoreStrategy) {
    return Preconditions.checkNotNullFromProvides(module.provideDocumentProcessorMonitor(documentStoreStrategy));
  }
}
