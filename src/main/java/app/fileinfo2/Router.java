package app.fileinfo2;

/**
 * Where the player sends the user when the cast device can't play the current file.
 */
public interface Router {
    void handleUnsupportedFile();
}
