/*
 * Factory that builds a new OutputFileNamer from a PdfFileNamer and an ImageFileNamer on every
 * get(), taking both from their providers at that moment.
 */
package app.export.naming;

import dagger.internal.Factory;

public final class AccessPolicyProvider implements Factory {
    private final javax.inject.Provider<PdfFileNamer> pdfFileNamerProvider;
    private final javax.inject.Provider<ImageFileNamer> imageFileNamerProvider;

    public AccessPolicyProvider(
            javax.inject.Provider<PdfFileNamer> pdfFileNamerProvider,
            javax.inject.Provider<ImageFileNamer> imageFileNamerProvider) {
        this.pdfFileNamerProvider = pdfFileNamerProvider;
        this.imageFileNamerProvider = imageFileNamerProvider;
    }

    public static AccessPolicyProvider create(
            javax.inject.Provider<PdfFileNamer> pdfFileNamerProvider,
            javax.inject.Provider<ImageFileNamer> imageFileNamerProvider) {
        return new AccessPolicyProvider(pdfFileNamerProvider, imageFileNamerProvider);
    }

    /**
     * Builds the namer directly from given instances, for callers that already hold them rather
     * than providers.
     */
    public static OutputFileNamer createPolicy(
            PdfFileNamer pdfFileNamer,
            ImageFileNamer imageFileNamer) {
        return new OutputFileNamer(pdfFileNamer, imageFileNamer);
    }

    @Override
    public OutputFileNamer get() {
        // Whether the two parts are shared between calls depends on what the injected providers
        // return.
        return createPolicy(pdfFileNamerProvider.get(),
                imageFileNamerProvider.get());
    }
}
