package app.di6;

import documents.DocumentStorage;
import galtatec.FileIOProcessor;
import soltenix.PageFileStorage;
import app.document2.DocumentProcessorFactory;

/**
 * Static bridge to the module's DocumentProcessorFactory.
 */
public abstract class ImageProcessorProvider
        implements Ap.e_2
{
    public static DocumentProcessorFactory provideDocumentProcessorFactory(
            ScannerModule scannerModuleParam,
            DocumentStorage documentStorageParam,
            PageFileStorage pageFileStorageParam,
            FileIOProcessor fileIOProcessorParam
    )
    {
        // Storage, page storage and file processor are forwarded in order.
        return (DocumentProcessorFactory) Ap.h_2.d(
                scannerModuleParam.provideDocumentProcessorFactory(
                        documentStorageParam,
                        pageFileStorageParam,
                        fileIOProcessorParam));
    }
}
