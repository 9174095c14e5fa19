// Stand-in for the PDF SDK's com.soldebex.pdf.PDFDoc (the PDF SDK is not in the build): a PDF
// document. Saving needs the library, which stays uninitialised without a confirmed licence
// (see com.soldebex.pdf.utils.AppUtils), so opening a document by path and saving fail.
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.utils.AppUtils;
import com.soldebex.sdf.SDFDoc;

public class PDFDoc {

    public PDFDoc() {
    }

    /** Opening a document needs the library, which is never initialised here, so it fails. */
    public PDFDoc(String path) throws PDFNetException {
        AppUtils.checkInitialized();
    }

    public boolean isEncrypted() throws PDFNetException {
        AppUtils.checkInitialized();
        return false;
    }

    public boolean initSecurityHandler() throws PDFNetException {
        AppUtils.checkInitialized();
        return false;
    }

    public boolean initStdSecurityHandler(String password) throws PDFNetException {
        AppUtils.checkInitialized();
        return false;
    }

    public void save(String path, SDFDoc.SaveMode mode, Object progressMonitor) throws PDFNetException {
        AppUtils.checkInitialized();
    }

    /** Releases the document's native memory and files; the stand-in holds none. */
    public void close() {
    }
}
