/*
 * Logs each exception SafeTaskRunner catches, with its message, through Log2.
 */
package task.runner;

import app.log.Log2;

public class LoggingSafeTaskRunner extends SafeTaskRunner {
    @Override
    protected void handleError(final Exception e) {
        Log2.errorWithException(e.getMessage(), e);
    }
}
