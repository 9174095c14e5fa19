package com.belnonex.evmelix.bll.transformer.exception;

/**
 * Thrown when a file that a Uri points to does not exist (or cannot be opened).
 */
public class FileNotExistException extends Exception {
    public FileNotExistException() {
        super("File does not exist");
    }
}
