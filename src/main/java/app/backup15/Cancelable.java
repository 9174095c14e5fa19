/*
 * Handle for stopping a started operation, as returned by BackupConfig transfers.
 */
package app.backup15;

public interface Cancelable {
    void cancel();
}
