package app.sharelink;

/**
 * Reports the share-link part of a delete: reset before each delete dialog, deleteLink when the
 * user chooses to delete the share link with the files.
 */
public interface ShareLinkDeleter {
    void reset();

    void deleteLink();
}
