package app.imaging2;

import factories.InstanceFactory;

import app.scan.ScanFileProvider;

/**
 * Factory producing a new TempBitmapStore from a bitmap saver and a scan file provider.
 */
public final class DependencyFactory implements InstanceFactory {
    private final inject.Provider firstProvider;
    private final inject.Provider secondProvider;

    public DependencyFactory(inject.Provider firstProvider, inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DependencyFactory create(inject.Provider firstProvider, inject.Provider secondProvider) {
        return new DependencyFactory(firstProvider, secondProvider);
    }

    public static TempBitmapStore newInstance(BitmapSaver bitmapSaver, ScanFileProvider fileProvider) {
        return new TempBitmapStore(bitmapSaver, fileProvider);
    }

    @Override
    public TempBitmapStore get() {
        return newInstance((BitmapSaver) this.firstProvider.get(),
                (ScanFileProvider) this.secondProvider.get());
    }
}
