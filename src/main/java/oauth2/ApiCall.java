package oauth2;

import java.util.concurrent.Callable;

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
