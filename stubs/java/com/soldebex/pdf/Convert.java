// Stand-in for the PDF SDK's com.soldebex.pdf.Convert (the PDF SDK's converters are not in the
// build). Converting needs the library, which stays uninitialised without a confirmed licence (see
// com.soldebex.pdf.utils.AppUtils), so every conversion fails.
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.utils.AppUtils;

public final class Convert {
    private Convert() {
    }

    public static void toPdf(PDFDoc document, String sourcePath) throws PDFNetException {
        AppUtils.checkInitialized();
    }
}
