package app.rx.transformers;

import java.util.concurrent.TimeUnit;

import qq.i_2;

import tq.h_2;

public class RetryWithDelay implements h_2
{

    private final int maxRetries;
    private final int delayMillis;

    /**
     * The counter lives on the instance and is never reset, so one instance counts every retry
     * across all the streams it is applied to.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis)
    {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    private i_2 delayOrFail(Throwable throwable) {
        // The increment comes before the check, so maxRetries 3 gives two delayed retries, and the
        // third error is passed on.
        final int attempt = ++retryCount;
        if (attempt < maxRetries) {
            return i_2
                .l0(delayMillis, TimeUnit.MILLISECONDS);
        } else {
            // Once the limit is hit, the original throwable is emitted instead of a delay, which
            // ends the retrying.
            return i_2.t(throwable);
        }
    }

    public ot.a_2 retryWithDelay(i_2 flowable) {
        ot.a_2 publisher = flowable.y(e -> delayOrFail((Throwable) e));
        return publisher;
    }

    @Override
    public Object apply(Object source) {
        Object retryFlo = retryWithDelay((i_2) source);
        return retryFlo;
    }
}
