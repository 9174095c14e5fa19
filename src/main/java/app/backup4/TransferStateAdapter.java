/*
 * Implements TransferState by forwarding each call to an AppPreferences instance and keeps no
 * state of its own.
 */
package app.backup4;

import app.backup6.BackupFrequency;

import settings2.AppPreferences;

public class TransferStateAdapter implements TransferState {
    private final AppPreferences delegate;

    public TransferStateAdapter(final AppPreferences localSettings) {this.delegate = localSettings;}

    @Override
    public long getBytesDone() { return this.delegate.getLongP(); }

    @Override
    public boolean isRunning() { return this.delegate.hasLongP(); }

    @Override
    public void setStatus(final BackupFrequency transferring) { this.delegate.setMode(transferring); }

    @Override
    public String getMessage() { return this.delegate.getStringF(); }

    @Override
    public void setBytesDone(final long bytesDone) { this.delegate.setTimestamp(bytesDone);}

    @Override
    public boolean isCancelled() { return this.delegate.hasStringF(); }
}
