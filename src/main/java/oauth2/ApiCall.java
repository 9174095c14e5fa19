package oauth2;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

import session.Result;

/**
 * A prepared API request. getTask() hands out the request; its getTask() runs it on the calling
 * thread and gives the outcome as a Result, holding either the value or the error.
 */
public class ApiCall {
    private final Callable<Object> request;

    public ApiCall(Callable<Object> request) {
        this.request = request;
    }

    public Request getTask() {
        return new Request();
    }

    /**
     * The request as a Single: it runs when subscribed, on the subscriber's scheduler, and emits
     * its Result.
     */
    public Single<Result> toSingle() {
        return Single.fromCallable(() -> getTask().getTask());
    }

    public final class Request {
        public Result getTask() {
            try {
                return new Result(request.call());
            } catch (Exception e) {
                return new Result(e);
            }
        }
    }
}
