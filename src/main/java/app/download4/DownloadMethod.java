/*
 * Two options for who performs a download: the app itself, or an external app.
 */
package app.download4;

public enum DownloadMethod {
    DOWNLOAD_BY_EVMELIX, DOWNLOAD_BY_EXTERNAL_APP;
}
