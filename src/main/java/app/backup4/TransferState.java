/*
 * Read and write view of a backup transfer's bytes done, status, message and flags.
 */
package app.backup4;

import app.backup6.BackupFrequency;

public interface TransferState {
    long getBytesDone();
    boolean isRunning();
    void setStatus(BackupFrequency b);
    String getMessage();
    void setBytesDone(long l);
    boolean isCancelled();
}
