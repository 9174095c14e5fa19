/*
 * Stand-in for the me.tatarka.ipromise library, which no package registry serves. It keeps the
 * names and behaviour that the backup SDK (de.belnonex.backupsdk) uses, and nothing more.
 */
package me.tatarka.ipromise;

import me.tatarka.ipromise.func.Chain;
import me.tatarka.ipromise.func.Map;

/** Either a success value or an error. */
public final class Result<T, E extends Exception> {
    private final T success;
    private final E error;
    private final boolean isSuccess;

    private Result(T success, E error, boolean isSuccess) {
        this.success = success;
        this.error = error;
        this.isSuccess = isSuccess;
    }

    public static <T, E extends Exception> Result<T, E> success(T value) {
        return new Result<>(value, null, true);
    }

    public static <T, E extends Exception> Result<T, E> error(E error) {
        return new Result<>(null, error, false);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isError() {
        return !isSuccess;
    }

    public T getSuccess() {
        return success;
    }

    public E getError() {
        return error;
    }

    /** Splits a received result into success() and error(). */
    public abstract static class Listener<T, E extends Exception> implements Promise.Listener<Result<T, E>> {
        @Override
        public final void receive(Result<T, E> result) {
            if (result.isSuccess()) {
                success(result.getSuccess());
            } else {
                error(result.getError());
            }
        }

        /** Does nothing by default; a listener may hear only about errors. */
        protected void success(T value) {
        }

        protected abstract void error(E error);
    }

    /** Chains on success; an error skips success() and goes to error(), which passes it on as it is. */
    public abstract static class ChainPromise<T, R, E extends Exception> implements Chain<Result<T, E>, Promise<Result<R, E>>> {
        @Override
        public final Promise<Result<R, E>> chain(Result<T, E> result) {
            if (result.isSuccess()) {
                return success(result.getSuccess());
            }
            return error(result.getError());
        }

        protected abstract Promise<Result<R, E>> success(T value);

        /** A chain step may override this to recover from the error. */
        protected Promise<Result<R, E>> error(E error) {
            Deferred<Result<R, E>> deferred = new Deferred<>();
            deferred.resolve(Result.<R, E>error(error));
            return deferred.promise();
        }
    }

    /** Maps a success value; an error skips success() and is passed on as it is. */
    public abstract static class MapValue<T, R, E extends Exception> implements Map<Result<T, E>, Result<R, E>> {
        @Override
        public final Result<R, E> map(Result<T, E> result) {
            if (result.isSuccess()) {
                return Result.success(success(result.getSuccess()));
            }
            return Result.error(result.getError());
        }

        protected abstract R success(T value);
    }
}
