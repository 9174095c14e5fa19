package app.util3

/**
 * A screen state that either succeeded or failed; both carry a value (the state to show).
 */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()

    data class Error<out T>(val value: T) : Resource<T>()
}
