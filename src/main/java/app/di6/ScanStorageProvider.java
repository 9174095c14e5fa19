/*
 * Supplies the ScannerModule's image transformer as an ImageProcessor2, either through the static
 * method or through get() on an instance that holds the module. The component wraps it in
 * DoubleCheck.provider as networkHolder, so the module method runs once per component.
 */
package app.di6;

import imaging.ImageProcessor2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanStorageProvider
        implements Factory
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
        // Result passes through Preconditions.checkNotNullFromProvides before being cast to ImageProcessor2.
        return (ImageProcessor2) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideImageTransformer());
    }

    @Override
    public ImageProcessor2 get()
    {
        return provideImageTransformer(scannerModule);
    }
}
