/*
 * Its static provideCropper hands a CombinedDraftExtractor and a MultipleDocumentsDraftExtractor
 * to ScannerModule.provideDraftExtractor and rejects a null DraftExtractor with a
 * NullPointerException. The class is abstract, so it is called statically.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drafts.CombinedDraftExtractor;
import drafts.DraftExtractor;
import drafts.MultipleDocumentsDraftExtractor;

public abstract class ProvideCropper implements Factory<DraftExtractor> {
  public static DraftExtractor provideCropper(ScannerModule module, CombinedDraftExtractor params, MultipleDocumentsDraftExtractor source) {
    return Preconditions.checkNotNullFromProvides(module.provideDraftExtractor(params, source));
  }
}
