/*
 * Decides from the attempt number whether to retry; the time-limited variant first checks elapsed
 * time, then defers to an attempt count.
 */
package app.util3

interface RetryPolicy {
    fun shouldRetry(attempt: Int, throwable: Throwable): Boolean

    companion object Factory {
        private const val DEFAULT_ATTEMPTS = 3
        fun defaultPolicy(): RetryPolicy = MaxAttemptsRetry(DEFAULT_ATTEMPTS)
    }

    class MaxAttemptsRetry(private val maxAttempts: Int) : RetryPolicy {

        /**
         * False only when attempt equals maxAttempts exactly; with 3, attempts 1 and 2 retry.
         */
        override fun shouldRetry(attempt: Int, throwable: Throwable): Boolean = attempt != maxAttempts
    }

    class TimeLimitedRetry(
        maxAttempts: Int = 3,
        private val timeLimit: Long = (1000 * 60 * 2).toLong()
    ) : RetryPolicy {

        private val delegate = MaxAttemptsRetry(maxAttempts)
        /**
         * Taken at construction, so the default limit of 120000 ms counts from creation, not from
         * the first attempt.
         */
        private val startTime: Long = System.currentTimeMillis()

        override fun shouldRetry(
            attempt: Int,
            throwable: Throwable
        ): Boolean =
            if (System.currentTimeMillis() > startTime + timeLimit) {
                false
            } else {
                delegate.shouldRetry(attempt, throwable)
            }
    }
}
