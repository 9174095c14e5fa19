/*
 * Takes a log message with a LogLevel and a related Throwable.
 */
package de.belnonex.backupsdk.App;

public interface ILogAdapter {
    void log(LogLevel logLevel, String message, Throwable throwable);
}
