/*
 * Injects the edited-PDF upload model and SoldeBexActivity from the application graph.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity;

public interface PdfViewerComponent {
    void inject(UploadEditedPdfFileModel uploadEditedPdfFileModel);

    void inject(SoldeBexActivity soldeBexActivity);
}
