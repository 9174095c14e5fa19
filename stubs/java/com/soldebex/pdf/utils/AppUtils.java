// Stand-in for the PDF SDK's com.soldebex.pdf.utils.AppUtils (the PDF SDK and its licence service are
// not in the build). The licence check stays in force: no licence can be confirmed here, so
// initialising the library always fails and the SDK's document calls stay refused.
package com.soldebex.pdf.utils;

import android.content.Context;

import com.soldebex.common.PDFNetException;

public final class AppUtils {
    private static volatile boolean initialized = false;

    private AppUtils() {
    }

    public static void initializePDFNetApplication(Context context, String licenseKey) throws PDFNetException {
        throw new PDFNetException("The PDF library's licence could not be confirmed");
    }

    /** True once the library was initialised with a confirmed licence; never in this build. */
    public static boolean isInitialized() {
        return initialized;
    }

    public static void checkInitialized() throws PDFNetException {
        if (!initialized) {
            throw new PDFNetException("The PDF library is not initialised");
        }
    }
}
