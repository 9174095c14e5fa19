/*
 * Unchecked exception for failures while loading remote directory information, carrying either a
 * fixed message or a wrapped cause.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

public class RemoteFilesLoadingException extends RuntimeException {
    public RemoteFilesLoadingException() {
        super("Error loading directory info");
    }

    public RemoteFilesLoadingException(Throwable cause) {
        super(cause);
    }
}
