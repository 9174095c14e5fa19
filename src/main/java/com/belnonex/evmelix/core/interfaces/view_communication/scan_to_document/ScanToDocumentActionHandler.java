/*
 * Declares one callback invoked to handle a scan-to-document request.
 */
package com.belnonex.evmelix.core.interfaces.view_communication.scan_to_document;

public interface ScanToDocumentActionHandler {
    void handleActionScanToDocument();
}
