/*
 * Helpers that return promises already resolved with a success or error Result, optionally created
 * with a CancelToken, plus a factory for new tokens.
 */
package de.belnonex.backupsdk.Utils;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public class PromiseUtils
{
    //region PromiseUtils
    public static <D> Promise<Result<D, Exception>> done(D result) {
        Deferred<Result<D, Exception>> d = new Deferred<>();
        d.resolve(Result.success(result));
        return d.promise();
    }

    /**
     * Same as done(result), but the Deferred is created with the given token.
     */
    public static <D> Promise<Result<D, Exception>> done(D result, CancelToken token) {
        Deferred<Result<D, Exception>> d = new Deferred<>(token);
        d.resolve(Result.success(result));
        return d.promise();
    }

    /**
     * The promise is resolved, not rejected, with an error Result, so consumers have to inspect
     * the Result to see the failure.
     */
    public static <D, F extends Exception> Promise<Result<D, F>> fail(F exception) {
        Deferred<Result<D, F>> d = new Deferred<>();
        d.resolve(Result.error(exception));
        return d.promise();
    }

    public static <D, F extends Exception> Promise<Result<D, F>> fail(F exception, CancelToken token) {
        Deferred<Result<D, F>> d = new Deferred<>(token);
        d.resolve(Result.error(exception));
        return d.promise();
    }

    public static CancelToken generateCancelToken() {
        return new CancelToken();
    }
    //endregion
}
