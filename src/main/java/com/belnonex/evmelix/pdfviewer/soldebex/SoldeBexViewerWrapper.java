/*
 * Opens a document by starting the viewer activity with the uri and the flag. The interface calls
 * the flag locked; here it is passed on as isReadonly.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

import android.net.Uri;

import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity;

public class SoldeBexViewerWrapper implements PdfViewer {
    @Override
    public void open(BaseSpyableActivity activity, Uri uri, boolean isReadonly) {
        activity.startActivity(SoldeBexActivity.createInstance(activity, uri, isReadonly));
    }
}
