/*
 * Severity levels for log messages, declared in order from Verbose through Error.
 */
package de.belnonex.backupsdk.App;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
}
