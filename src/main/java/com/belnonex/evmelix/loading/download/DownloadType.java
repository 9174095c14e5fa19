/*
 * Records whether a download goes through the app's own file browser or through an external app.
 */
package com.belnonex.evmelix.loading.download;

public enum DownloadType {
    DOWNLOAD_BY_EVMELIX,
    DOWNLOAD_BY_EXTERNAL_APP
}
