/*
 * Contract for turning file metadata into a TransferListener download.
 */
package app.descriptor;

import app.model.FileInfo2;

import app.upload.TransferListener;

public interface DownloadFactory {

    TransferListener createDownload(FileInfo2 fileInfo, byte[] b, long cache, long size);
}
