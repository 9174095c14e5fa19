/*
 * Adapts Logger2 onto a BackupSession, forwarding level, message and error; logWithoutException
 * passes a null error.
 */
package de.belnonex.backupsdk.HDAdapter;

import app.backup15.BackupSession;
import app.backup15.LogLevel;

public class LoggerAdapter implements Logger2 {

    private BackupSession delegate;

    public LoggerAdapter(BackupSession delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(LogLevel level, String message, Throwable error) {
        // A null delegate turns every log call into a silent no-op.
        if (delegate != null) {
            delegate.log(level, message, error);
        }
    }

    @Override
    public void logWithoutException(LogLevel level, String message) {
        log(level, message, null);
    }

}
