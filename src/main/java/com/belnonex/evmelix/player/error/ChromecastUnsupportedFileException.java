package com.belnonex.evmelix.player.error;

/**
 * Reported to the playback listener when the file's format can't be played on the Chromecast.
 */
public class ChromecastUnsupportedFileException extends Exception {
    public ChromecastUnsupportedFileException() {
        super("ChromecastUnsupportedFileException");
    }
}
