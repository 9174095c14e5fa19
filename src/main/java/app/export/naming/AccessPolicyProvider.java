package app.export.naming;

import Ap.e_2;

/**
 * Provider that combines the PDF and image namers into a new OutputFileNamer on each get call.
 */
public final class AccessPolicyProvider implements e_2 {
    private final Qr.a_2<PdfFileNamer> pdfFileNamerProvider;
    private final Qr.a_2<ImageFileNamer> imageFileNamerProvider;

    public AccessPolicyProvider(
            Qr.a_2<PdfFileNamer> pdfFileNamerProvider,
            Qr.a_2<ImageFileNamer> imageFileNamerProvider) {
        this.pdfFileNamerProvider = pdfFileNamerProvider;
        this.imageFileNamerProvider = imageFileNamerProvider;
    }

    public static AccessPolicyProvider create(
            Qr.a_2<PdfFileNamer> pdfFileNamerProvider,
            Qr.a_2<ImageFileNamer> imageFileNamerProvider) {
        return new AccessPolicyProvider(pdfFileNamerProvider, imageFileNamerProvider);
    }

    public static OutputFileNamer createPolicy(
            PdfFileNamer pdfFileNamer,
            ImageFileNamer imageFileNamer) {
        return new OutputFileNamer(pdfFileNamer, imageFileNamer);
    }

    @Override
    public OutputFileNamer get() {
        // Both inner providers are queried per call, so each OutputFileNamer receives whatever
        // instances they return.
        return createPolicy((PdfFileNamer) pdfFileNamerProvider.get(),
                (ImageFileNamer) imageFileNamerProvider.get());
    }
}
