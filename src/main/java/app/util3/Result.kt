/*
 * Holds a success value or a failure error; the private constructor forces creation through the
 * two factory methods.
 */
package app.util3

class Result private constructor(
    val value: Any?,
    val error: Throwable?
) {
    companion object Factory {
        @JvmStatic
        fun failure(error: Throwable): Result = Result(null, error)
        @JvmStatic
        fun success(value: Any): Result = Result(value, null)
    }
}
