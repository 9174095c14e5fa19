/*
 * Supplies an ImageProcessor2 from the ScannerModule's provideOcrProcessor, either statically for
 * callers that hold a module or through get() on an instance bound to one module. The component
 * wraps it in DoubleCheck.provider as settingsStoreHolder, so there the module method runs only on
 * the first get().
 */
package app.di6;

import imaging.ImageProcessor2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetProvider
        implements Factory
{
    private final ScannerModule scannerModule;

    public AssetProvider(ScannerModule scannerModuleParam)
    {
        scannerModule = scannerModuleParam;
    }

    public static AssetProvider create(ScannerModule scannerModuleParam)
    {
        return new AssetProvider(scannerModuleParam);
    }

    public static ImageProcessor2 provideOcrProcessor(ScannerModule scannerModuleParam)
    {
        // Result passes through Preconditions.checkNotNullFromProvides before the cast.
        return (ImageProcessor2) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideOcrProcessor());
    }

    @Override
    public ImageProcessor2 get()
    {
        return provideOcrProcessor(scannerModule);
    }
}
