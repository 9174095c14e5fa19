/*
 * Seven logging calls keyed by a tag: debug, info, verbose and warning take a message, while
 * error, exception and fatal take a Throwable.
 */
package app.log;

public interface Logger2 {
    void logDebug(String tag, String message);

    void logError(String tag, Throwable th);

    void logException(String tag, Throwable th);

    void logFatal(String tag, Throwable th);

    void logInfo(String tag, String message);

    void logVerbose(String tag, String message);

    void logWarning(String tag, String message);
}
