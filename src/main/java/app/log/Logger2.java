package app.log;

/**
 * Logging sink with one method per severity. Error, exception and fatal take a Throwable in place
 * of a message.
 */
public interface Logger2 {
    void logDebug(String str, String str2);

    void logError(String str, Throwable th);

    void logException(String str, Throwable th);

    void logFatal(String str, Throwable th);

    void logInfo(String str, String str2);

    void logVerbose(String str, String str2);

    void logWarning(String str, String str2);
}
