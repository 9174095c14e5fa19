package app.di6;

import cleanup.DocumentCleaner;
import documents.DocumentStoreStrategy;
import app.soltenix.ContourPageProcessor;
import app.storage.SnappingSolteNix;

/**
 * Static bridge to the module's DocumentCleaner factory.
 */
public abstract class ScannerConfigProvider
        implements Ap.e_2
{
    public static DocumentCleaner provideDocumentCleaner(
            ScannerModule scannerModuleParam,
            DocumentStoreStrategy documentStoreStrategyParam,
            ContourPageProcessor contourPageProcessorParam,
            SnappingSolteNix snappingSolteNixParam
    )
    {
        // Strategy, contour processor and snapping storage are forwarded unchanged to the module.
        return (DocumentCleaner) Ap.h_2.d(
                scannerModuleParam.provideDocumentCleaner(
                        documentStoreStrategyParam,
                        contourPageProcessorParam,
                        snappingSolteNixParam));
    }
}
