// Stand-in for the PDF SDK's com.soldebex.pdf.PDFDoc (the PDF SDK is not in the build): a PDF
// document. Saving needs the library, which stays uninitialised without a confirmed licence
// (see com.soldebex.pdf.utils.AppUtils), so save fails.
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.utils.AppUtils;
import com.soldebex.sdf.SDFDoc;

public class PDFDoc {

    public PDFDoc() {
    }

    public void save(String path, SDFDoc.SaveMode mode, Object progressMonitor) throws PDFNetException {
        AppUtils.checkInitialized();
    }
}
