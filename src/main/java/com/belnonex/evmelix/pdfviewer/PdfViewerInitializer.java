/*
 * Contract for setting up a viewer library with a context.
 */
package com.belnonex.evmelix.pdfviewer;

import android.content.Context;

public interface PdfViewerInitializer {
    void init(Context context);
}
