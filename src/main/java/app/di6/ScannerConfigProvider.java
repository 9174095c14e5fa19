/*
 * Static-only bridge that hands a DocumentStoreStrategy, a ContourPageProcessor and a
 * SnappingSolteNix to ScannerModule.provideDocumentCleaner and returns the non-null result; the
 * component's documentCleaner() obtains all three inputs anew on each call.
 */
package app.di6;

import cleanup.DocumentCleaner;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import app.soltenix.ContourPageProcessor;
import app.storage.SnappingSolteNix;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScannerConfigProvider
        implements Factory
{
    public static DocumentCleaner provideDocumentCleaner(
            ScannerModule scannerModuleParam,
            DocumentStoreStrategy documentStoreStrategyParam,
            ContourPageProcessor contourPageProcessorParam,
            SnappingSolteNix snappingSolteNixParam
    )
    {
        return (DocumentCleaner) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideDocumentCleaner(
                        documentStoreStrategyParam,
                        contourPageProcessorParam,
                        snappingSolteNixParam));
    }
}
