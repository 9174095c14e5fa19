package async;

import java.util.concurrent.Executor;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Promise;

/**
 * Runs a task of the backup SDK on an executor. The task resolves the returned promise through the
 * Deferred it is given, and may watch the promise's cancel token.
 */
public final class Async {
    public interface Task<T> {
        void run(Deferred<T> deferred, CancelToken cancelToken);
    }

    private Async() {
    }

    public static <T> Promise<T> create(Executor executor, final Task<T> task) {
        final CancelToken cancelToken = new CancelToken();
        final Deferred<T> deferred = new Deferred<>(cancelToken);
        executor.execute(() -> task.run(deferred, cancelToken));
        return deferred.promise();
    }
}
