/*
 * Unchecked error for a failed remote directory load, carrying either a fixed message or a wrapped
 * cause.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.gateway.remote;

public class RemoteFilesLoadingException extends RuntimeException {
    public RemoteFilesLoadingException() {
        super("Error loading directory info");
    }

    public RemoteFilesLoadingException(Throwable t) {
        super(t);
    }
}
