/*
 * Exposes the local document that a camera auto-upload job is sending.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;

public interface CameraAutoUploadJob {

    DocumentFileContract getDocumentFile();

}
