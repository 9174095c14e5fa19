/*
 * Read-only contract for an item's start time, end time, TransferState and DownloadStatusUtils.
 */
package app.upload.jobs;

import app.access.DownloadStatusUtils;
import app.access.TransferState;

public interface TimedItem {
  long getStartTime();

  long getEndTime();

  TransferState getOwner();

  DownloadStatusUtils getType();
}
