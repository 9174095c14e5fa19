/*
 * Callback receiving a DeleteError with a message, plus a separate completion signal.
 */
package app.clipboard.delete;

import app.delete.DeleteError;

public interface ResultListener {

    void onResult(DeleteError error, String message);

    void onFinished();

}
