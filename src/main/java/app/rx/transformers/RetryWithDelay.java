/*
 * Function for retryWhen on a Flowable: each error on the handler stream is turned either into a
 * timer of delayMillis, whose emission triggers a resubscribe, or into an error once the attempt
 * count reaches maxRetries.
 */
package app.rx.transformers;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;

public class RetryWithDelay implements Function
{

    private final int maxRetries;
    private final int delayMillis;

    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis)
    {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    private Flowable delayOrFail(Throwable throwable) {
        final int attempt = ++retryCount;
        // retryCount is never reset; with maxRetries 3 the first two errors retry and the third
        // fails, so one instance serves one retrying chain.
        if (attempt < maxRetries) {
            return Flowable
                .timer(delayMillis, TimeUnit.MILLISECONDS);
        } else {
            return Flowable.error(throwable);
        }
    }

    public Publisher retryWithDelay(Flowable flowable) {
        Publisher publisher = flowable.flatMap(e -> delayOrFail((Throwable) e));
        return publisher;
    }

    @Override
    public Object apply(Object source) {
        Object retryFlo = retryWithDelay((Flowable) source);
        return retryFlo;
    }
}
