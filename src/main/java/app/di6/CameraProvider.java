/*
 * Offers only a static route to a DocumentEditor: the class is abstract, has no instance state and
 * no get(). The component's documentEditor() gathers the eight collaborators itself, several of
 * them freshly obtained from its private helper methods, and passes them here together with its
 * ScannerModule.
 */
package app.di6;

import android.content.Context;

import cleanup.DocumentCleaner;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import drafts.DraftExtractor;
import app.imaging.DocumentEditor;
import galtatec.FileIOProcessor;
import io.gallero.sap.SapManager;
import docpdf.PdfComposer;
import app.document2.DraftDocumentProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CameraProvider
        implements Factory
{
    /**
     * A null module result stops here with a NullPointerException from Dagger's check, so callers
     * never receive a null editor; the arguments themselves are not checked.
     */
    public static DocumentEditor provideDocumentEditor(
            final ScannerModule scannerModuleParam,
            final Context contextParam,
            final FileIOProcessor fileIOProcessorParam,
            final DraftExtractor draftExtractorParam,
            final DraftDocumentProcessorFactory draftDocumentProcessorFactoryParam,
            final DocumentStoreStrategy documentStoreStrategyParam,
            final PdfComposer pdfComposerParam,
            final DocumentCleaner documentCleanerParam,
            final SapManager sapManagerParam)
    {
        // Arguments go to the module unchanged and in order; the result is passed through Preconditions.checkNotNullFromProvides
        // and cast.
        return (DocumentEditor) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideDocumentEditor(
                        contextParam,
                        fileIOProcessorParam,
                        draftExtractorParam,
                        draftDocumentProcessorFactoryParam,
                        documentStoreStrategyParam,
                        pdfComposerParam,
                        documentCleanerParam,
                        sapManagerParam));
    }
}
