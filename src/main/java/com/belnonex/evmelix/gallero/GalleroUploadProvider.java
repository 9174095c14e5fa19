/*
 * Exposes one method that returns the gallero controller's scan-to-document bundle.
 */
package com.belnonex.evmelix.gallero;

public interface GalleroUploadProvider {
    GalleroController.ScanToDocumentBundle getScanToDocumentBundle();
}
