package app.callbacks2;

import session.Result;

/**
 * Receives the result a request produced; a failed request carries its error in the result.
 */
public interface ResultListener {
    void onResult(Result result);
}
