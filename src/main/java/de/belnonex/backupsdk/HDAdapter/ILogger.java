/*
 * Logging contract that takes a level, a message and an optional throwable.
 */
package de.belnonex.backupsdk.HDAdapter;

import de.belnonex.backupsdk.App.LogLevel;

public interface ILogger {
  void log(LogLevel logLevel, String message);

  void log(LogLevel logLevel, String message, Throwable exception);
}
