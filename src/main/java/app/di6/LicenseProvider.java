/*
 * Supplies the ScannerModule's image enhancer as an ImageProcessor2, either statically or through
 * get() on an instance bound to one module. The component wraps it in DoubleCheck.provider as
 * fileHolder, so the module is asked only on that field's first get().
 */
package app.di6;

import imaging.ImageProcessor2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicenseProvider
        implements Factory
{
    private final ScannerModule scannerModule;

    public LicenseProvider(ScannerModule scannerModuleParam)
    {
        scannerModule = scannerModuleParam;
    }

    public static LicenseProvider create(ScannerModule scannerModuleParam)
    {
        return new LicenseProvider(scannerModuleParam);
    }

    public static ImageProcessor2 provideImageEnhancer(ScannerModule scannerModuleParam)
    {
        // Result passes through Preconditions.checkNotNullFromProvides before the cast to ImageProcessor2.
        return (ImageProcessor2) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideImageEnhancer());
    }

    @Override
    public ImageProcessor2 get()
    {
        return provideImageEnhancer(scannerModule);
    }
}
