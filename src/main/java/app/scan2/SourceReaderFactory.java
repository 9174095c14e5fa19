package app.scan2;

/**
 * Creates a new ContourDetectorProvider from the resolved GalleroSdkProvider on each get call.
 */
public final class SourceReaderFactory implements Ap.e_2 {
    private final Qr.a_2 sourceProvider;

    public SourceReaderFactory(Qr.a_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SourceReaderFactory create(Qr.a_2 sourceProvider) {
        return new SourceReaderFactory(sourceProvider);
    }

    public static ContourDetectorProvider newInstance(GalleroSdkProvider source) {
        return new ContourDetectorProvider(source);
    }

    @Override
    public ContourDetectorProvider get() {
        // Unchecked cast; a provider of another type fails here with ClassCastException.
        return newInstance((GalleroSdkProvider) sourceProvider.get());
    }
}
