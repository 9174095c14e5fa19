/*
 * Builds a TempBitmapStore from a BitmapSaver and a FileProvider2, fetched from the two providers
 * on every get call.
 */
package app.imaging2;

import factories.InstanceFactory;

import app.scan2.FileProvider2;

public final class DependencyFactory implements InstanceFactory {
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;

    public DependencyFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DependencyFactory create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        return new DependencyFactory(firstProvider, secondProvider);
    }

    public static TempBitmapStore newInstance(BitmapSaver bitmapSaver, FileProvider2 fileProvider) {
        return new TempBitmapStore(bitmapSaver, fileProvider);
    }

    @Override
    public TempBitmapStore get() {
        // firstProvider must yield the BitmapSaver and secondProvider the FileProvider2; swapping
        // them still compiles, but fails here with a ClassCastException.
        return newInstance((BitmapSaver) this.firstProvider.get(),
                (FileProvider2) this.secondProvider.get());
    }
}
