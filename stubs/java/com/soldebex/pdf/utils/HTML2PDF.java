// Stand-in for the PDF SDK's com.soldebex.pdf.utils.HTML2PDF (the PDF SDK is not in the build): turns
// the page in a WebView into a PDF. It needs the library, which stays uninitialised without a
// confirmed licence (see AppUtils), so every conversion reports failure to the listener.
package com.soldebex.pdf.utils;

import android.webkit.WebView;

import com.soldebex.common.PDFNetException;

import java.io.File;

public class HTML2PDF {

    public interface HTML2PDFListener {
        void onConversionFinished(String pdfOutput, boolean isLocal);

        void onConversionFailed(String error);
    }

    private final WebView webView;
    private File outputFolder;
    private HTML2PDFListener listener;

    public HTML2PDF(WebView webView) {
        this.webView = webView;
    }

    public void setOutputFolder(File outputFolder) {
        this.outputFolder = outputFolder;
    }

    public void setHTML2PDFListener(HTML2PDFListener listener) {
        this.listener = listener;
    }

    public void doHtml2Pdf() {
        try {
            AppUtils.checkInitialized();
        } catch (PDFNetException e) {
            if (listener != null) {
                listener.onConversionFailed(e.getMessage());
            }
        }
    }
}
