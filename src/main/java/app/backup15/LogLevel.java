/*
 * Severity levels passed to BackupSession.log, from Verbose to Error.
 */
package app.backup15;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error
}
