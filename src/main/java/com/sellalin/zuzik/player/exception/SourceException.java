package com.sellalin.zuzik.player.exception;

/**
 * Reported when the media source can't be read; errorCode holds the HTTP response code, or -1 when none is known.
 */
public class SourceException extends Exception {

    public final int errorCode;

    public SourceException() {
        this(-1);
    }

    public SourceException(int errorCode) {
        super("Source error" + (errorCode == -1 ? "" : ": " + errorCode));
        this.errorCode = errorCode;
    }
}
