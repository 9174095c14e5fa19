package app.util3

/**
 * Both sides hold an untyped value, so callers must cast it.
 */
sealed class Either {
    /** Represents the left side of [Either] class. */
    class Left(val value: Any?) : Either()

    /** Represents the right side of [Either] class. */
    class Right(val value: Any?) : Either()
}
