// Stand-in for the PDF SDK's com.soldebex.common.PDFNetException (the PDF SDK is not in the build):
// what its calls throw when they fail.
package com.soldebex.common;

public class PDFNetException extends Exception {
    public PDFNetException(String message) {
        super(message);
    }
}
