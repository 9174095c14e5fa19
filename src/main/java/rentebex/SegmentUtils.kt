/*
 * Helpers for slots holding a Segment or ClosedSentinel; toSegment throws IllegalStateException on
 * the sentinel.
 */
package rentebex

internal fun Any?.unwrap(): Any? = this

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.toSegment(): Segment =
    if (this === ClosedSentinel) throw IllegalStateException("Does not contain segment")
    else this as Segment

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.isClosedSegment(): Boolean =
    this === ClosedSentinel
