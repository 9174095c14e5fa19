/*
 * Contract for opening a document uri from an activity, optionally locked.
 */
package com.belnonex.evmelix.pdfviewer;

import android.net.Uri;

import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;

public interface PdfViewer {
    void open(BaseSpyableActivity activity, Uri uri, boolean locked);
}
