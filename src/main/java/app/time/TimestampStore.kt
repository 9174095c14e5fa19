package app.time

/**
 * The last stored time stamp (milliseconds) that RecentZipFilter compares with the current time.
 * Written from its caller, which only reads it; no class in the tree stores one, so it stays 0.
 */
object TimestampStore {
    @Volatile
    private var lastTimestamp: Long = 0L

    @JvmStatic
    fun lastTimestamp(): Long = lastTimestamp
}
