package app.storage.predicates

import app.filter4.Predicate
import app.model.FileInfo2
import java.util.concurrent.atomic.AtomicLong

class SpaceCheckThrottle(private val accountHasEnoughSpacePredicate: UserSpacePredicate) :
    Predicate<List<FileInfo2>> {
    /**
     * Starts at 0, so the first call always reaches the wrapped predicate.
     */
    private val lastCheckTimestamp = AtomicLong()

    override fun test(info: List<FileInfo2>): Boolean {
        return hasEnoughSpaceThrottled(info)
    }

    fun hasEnoughSpaceThrottled(value: List<FileInfo2>): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val availableSpace: Boolean

        // Within 10 seconds of a negative result no new check is made
        if (lastCheckTimestamp.get() + 10_000 > currentTimestamp) {
            availableSpace = false
        } else {
            availableSpace = accountHasEnoughSpacePredicate.hasEnoughSpace(value)
            // Only a checked negative result starts the block; a throttled false does not extend it.
            if (!availableSpace) lastCheckTimestamp.set(currentTimestamp)
        }
        return availableSpace
    }
}
