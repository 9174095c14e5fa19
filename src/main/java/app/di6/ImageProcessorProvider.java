/*
 * Static-only bridge that builds a DocumentProcessorFactory from a DocumentStorage, a
 * PageFileStorage and a FileIOProcessor; the component's documentProcessorFactory() calls it with
 * three scoped values, so the module receives identical inputs on each request.
 */
package app.di6;

import documents.DocumentStorage;
import galtatec.FileIOProcessor;
import soltenix.PageFileStorage;
import app.document2.DocumentProcessorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageProcessorProvider
        implements Factory
{
    public static DocumentProcessorFactory provideDocumentProcessorFactory(
            ScannerModule scannerModuleParam,
            DocumentStorage documentStorageParam,
            PageFileStorage pageFileStorageParam,
            FileIOProcessor fileIOProcessorParam
    )
    {
        return (DocumentProcessorFactory) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideDocumentProcessorFactory(
                        documentStorageParam,
                        pageFileStorageParam,
                        fileIOProcessorParam));
    }
}
