package app.di6;

import imaging.ImageProcessor2;

/**
 * Provider that takes no inputs beyond the module and hands back whatever provideOcrProcessor
 * returns, typed as ImageProcessor2.
 */
public final class AssetProvider
        implements Ap.e_2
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
        // Result passes through Ap.h_2.d before the cast.
        return (ImageProcessor2) Ap.h_2.d(
                scannerModuleParam.provideOcrProcessor());
    }

    @Override
    public ImageProcessor2 get()
    {
        return provideOcrProcessor(scannerModule);
    }
}
