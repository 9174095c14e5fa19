/*
 * Reports each error to the ProgressListener together with the BackgroundJob it was built for.
 * Only with a null listener does it fall back to next, and with neither the error is dropped.
 */
package errors;

import app.access.BackgroundJob;
import app.logging.ProgressListener;

public class ChainedErrorHandler implements ErrorHandler {

    private final ProgressListener notifier;
    private final BackgroundJob target;
    private ErrorHandler next = null;


    public ChainedErrorHandler(ProgressListener notifier, BackgroundJob target) {
        this.notifier = notifier;
        this.target = target;
    }

    @Override
    public void handleError(Throwable t) {
        if (notifier != null) {
            notifier.onError(target, t);
        } else if (next != null) {
            next.handleError(t);
        }
    }
}
