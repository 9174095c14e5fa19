/*
 * Passes log calls on to an app-supplied log adapter, and drops them when that adapter is null.
 */
package de.belnonex.backupsdk.HDAdapter;

import de.belnonex.backupsdk.App.ILogAdapter;
import de.belnonex.backupsdk.App.LogLevel;

public class Logger implements ILogger {
  private ILogAdapter logAdapter;

  public Logger(ILogAdapter logAdapter) {
    this.logAdapter = logAdapter;
  }

  public void log(LogLevel logLevel, String message) {
    // Passes a null throwable, so both overloads reach the adapter through the same path.
    log(logLevel, message, null);
  }

  public void log(LogLevel logLevel, String message, Throwable exception) {
    if (logAdapter != null) {
      logAdapter.log(logLevel, message, exception);
    }
  }
}
