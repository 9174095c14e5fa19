package com.belnonex.evmelix.core.utils.rx;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries after a fixed delay until maxRetries errors have been seen, then passes
 * the error on. The counter lives on the instance, so one instance counts the retries of every
 * stream it is applied to.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {
    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(this::delayOrFail);
    }

    private Flowable<Long> delayOrFail(Throwable throwable) {
        // The increment comes before the check, so maxRetries 3 gives two delayed retries, and the
        // third error is passed on.
        if (++retryCount < maxRetries) {
            return Flowable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        return Flowable.error(throwable);
    }
}
