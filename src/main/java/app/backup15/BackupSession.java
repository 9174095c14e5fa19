/*
 * Accepts a log message together with its LogLevel and a Throwable.
 */
package app.backup15;

public interface BackupSession {
    void log(LogLevel level, String message, Throwable throwable);
}
