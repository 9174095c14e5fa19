/*
 * Forwards eleven collaborators to ScannerModule.provideDocumentManager and returns the non-null
 * result as a DocumentManager. The class is abstract with no fields and offers no get(). Its
 * caller in the component, documentManager(), assembles the arguments on each request, and nothing
 * is cached here.
 */
package app.di6;

import android.content.Context;

import sdk.binaries.BinaryFiles;
import app.blobs.BlobWriter;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import galtatec.FileIOProcessor;
import io.gallero.sap.SapManager;
import app.pdf.DocumentManager;
import ocr.recognizer.OcrProcessor;
import ocr.recognizer.OcrSettings;
import app.soltenix.PageImageRepository;
import docpdf.PdfComposer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DocumentManagerProvider
        implements Factory
{
    /**
     * No argument is checked here: a null collaborator reaches the module unchanged, and only a
     * null return is rejected.
     */
    public static DocumentManager provideDocumentManager(
            final ScannerModule scannerModuleParam,
            final Context contextParam,
            final SapManager sapManagerParam,
            final OcrProcessor ocrProcessorParam,
            final DocumentStoreStrategy documentStoreStrategyParam,
            final PdfComposer pdfComposerParam,
            final BinaryFiles binariesParam,
            final PageImageRepository pageImageRepositoryParam,
            final FileIOProcessor fileIOProcessorParam,
            final OcrSettings ocrSettingsParam,
            final OcrProcessor.BitmapBinarizer bitmapBinarizerParam,
            final BlobWriter blobWriterParam)
    {
        // The module's result goes through Preconditions.checkNotNullFromProvides before the cast; arguments are forwarded in
        // the same order they are received.
        return (DocumentManager) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideDocumentManager(
                        contextParam,
                        sapManagerParam,
                        ocrProcessorParam,
                        documentStoreStrategyParam,
                        pdfComposerParam,
                        binariesParam,
                        pageImageRepositoryParam,
                        fileIOProcessorParam,
                        ocrSettingsParam,
                        bitmapBinarizerParam,
                        blobWriterParam));
    }
}
