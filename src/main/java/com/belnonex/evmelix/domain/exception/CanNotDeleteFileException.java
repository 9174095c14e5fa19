/*
 * Checked exception whose no-argument constructor supplies a default text describing a failed file
 * deletion.
 */
package com.belnonex.evmelix.domain.exception;

public class CanNotDeleteFileException extends Exception {
    public CanNotDeleteFileException() {
        this("Can't delete file");
    }

    public CanNotDeleteFileException(String message) {
        super(message);
    }
}
