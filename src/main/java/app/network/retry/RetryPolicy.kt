/*
 * Holds an immutable retry setup: a retry count, a delay, and two lists of throwable classes, one
 * for errors retried after the delay and one for errors retried at once. The constructor is
 * private, so instances come only from the nested Builder, whose setters each return the builder
 * so calls can be chained before build().
 */
package app.network.retry

class RetryPolicy private constructor(
    val maxRetries: Int,
    val retryDelay: Int,
    val errorsWhichNeedRetryWithDelay: List<Class<out Throwable>>,
    val errorsWhichNeedRetryWithoutDelay: List<Class<out Throwable>>
) {
    class Builder {
        /**
         * Unset fields keep these defaults: zero for both numbers and empty lists for both error
         * groups.
         */
        private var maxRetries = 0
        private var retryDelay = 0
        private var errorsWhichNeedRetryWithDelay: List<Class<out Throwable>> =
            emptyList()
        private var errorsWhichNeedRetryWithoutDelay: List<Class<out Throwable>> =
            emptyList()

        fun setMaxRetries(value: Int): Builder {
            maxRetries = value
            return this
        }

        fun setRetryDelay(value: Int): Builder {
            retryDelay = value
            return this
        }

        fun setErrorsWhichNeedRetryWithDelay(
            errorsWhichNeedRetryWithDelay: List<Class<out Throwable>>
        ): Builder {
            this.errorsWhichNeedRetryWithDelay = errorsWhichNeedRetryWithDelay
            return this
        }

        fun setErrorsWhichNeedRetryWithoutDelay(
            errorsWhichNeedRetryWithoutDelay: List<Class<out Throwable>>
        ): Builder {
            this.errorsWhichNeedRetryWithoutDelay = errorsWhichNeedRetryWithoutDelay
            return this
        }

        /**
         * Each call makes a new policy from the builder's current values, so setters called later
         * do not alter policies already built.
         */
        fun build(): RetryPolicy {
            return RetryPolicy(
                maxRetries,
                retryDelay,
                errorsWhichNeedRetryWithDelay,
                errorsWhichNeedRetryWithoutDelay
            )
        }
    }
}
