/*
 * Initializes the SoldeBex PDF library with the application context and a license key; a
 * PDFNetException is logged and swallowed, so startup continues.
 */
package app.pdfviewer;

import android.content.Context;

import app.log.Log2;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.utils.AppUtils;

import viewers.ViewerInitializer;

public class SoldeBexInitializer implements ViewerInitializer {

    @Override
    public void initialize(Context context) {
        try {
            AppUtils.initializePDFNetApplication(context, "YOUR_SOLDEBEX_LICENSE_KEY");
        } catch (PDFNetException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }
    }
}
