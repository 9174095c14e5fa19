/*
 * Logging contract used by BackupAdapter and Migrations, with or without a throwable.
 */
package de.belnonex.backupsdk.HDAdapter;

import app.backup15.LogLevel;

public interface Logger2 {
    void log(LogLevel level, String message, Throwable error);
    void logWithoutException(LogLevel level, String message);
}
