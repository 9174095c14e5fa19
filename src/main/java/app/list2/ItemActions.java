/*
 * Callbacks for the play, remove and open actions on one DownloadTask.
 */
package app.list2;

import app.download6.DownloadTask;

public interface ItemActions {
    void onItemPlay(DownloadTask item);
    void onItemRemove(DownloadTask item);
    void onItemOpen(DownloadTask item);
}
