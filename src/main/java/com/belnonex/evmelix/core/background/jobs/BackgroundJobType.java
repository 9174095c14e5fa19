/*
 * Lists the kinds of work a background job can perform.
 */
package com.belnonex.evmelix.core.background.jobs;

public enum BackgroundJobType {
    GENERIC,
    DOWNLOAD,
    UPLOAD,
    FAVORITE,
    IMPORT
}
