/*
 * Checked exception with no message or cause, identified only by its type.
 */
package com.belnonex.evmelix.migration.camera_upload;

public class FolderIsNotCreatedException extends Exception {
    public FolderIsNotCreatedException() {
        super();
    }
}
