/*
 * A handle with a single cancel() method that callers invoke to cancel the work it belongs to.
 */
package de.belnonex.backupsdk.App;

public interface CancelToken {
    void cancel();
}
