/*
 * Initializes the PDF library with a license key string. A PDFNetException is only printed, so
 * init returns normally even when setup fails.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

import android.content.Context;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.utils.AppUtils;
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;

public class SoldeBexInitializer implements PdfViewerInitializer {
    @Override
    public void init(Context context) {
        try {
            AppUtils.initializePDFNetApplication(
                    context,
                    "YOUR_SOLDEBEX_LICENSE_KEY");
        } catch (PDFNetException e) {
            e.printStackTrace();
        }
    }
}
