package app.di6;

import imaging.ImageProcessor2;

/**
 * Takes no dependencies beyond the module; each get() asks it for a new transformer.
 */
public final class ScanStorageProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;

    public ScanStorageProvider(ScannerModule scannerModuleParam)
    {
        scannerModule = scannerModuleParam;
    }

    public static ScanStorageProvider create(ScannerModule scannerModuleParam)
    {
        return new ScanStorageProvider(scannerModuleParam);
    }

    public static ImageProcessor2 provideImageTransformer(ScannerModule scannerModuleParam)
    {
        // Result passes through Ap.h_2.d before being cast to ImageProcessor2.
        return (ImageProcessor2) Ap.h_2.d(
                scannerModuleParam.provideImageTransformer());
    }

    @Override
    public ImageProcessor2 get()
    {
        return provideImageTransformer(scannerModule);
    }
}
