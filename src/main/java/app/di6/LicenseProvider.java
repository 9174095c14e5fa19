package app.di6;

import imaging.ImageProcessor2;

/**
 * Provider that takes no inputs beyond the module; each get() requests a new enhancer.
 */
public final class LicenseProvider
        implements Ap.e_2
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
        // Result passes through Ap.h_2.d before the cast to ImageProcessor2.
        return (ImageProcessor2) Ap.h_2.d(
                scannerModuleParam.provideImageEnhancer());
    }

    @Override
    public ImageProcessor2 get()
    {
        return provideImageEnhancer(scannerModule);
    }
}
