package files.model2

import app.model5.TimedEntity

/**
 * Sizes are Long values; usedBySnapshots is kept apart from used.
 */
data class Quota(
    @JvmField val name: String,
    val quota: Long,
    val used: Long,
    val available: Long,
    val usedBySnapshots: Long
) : TimedEntity {
    /**
     * TimedEntity is mapped onto sizes: start is used, end is quota, duration is available.
     */
    override fun getStartTime(): Long = used
    override fun getEndTime(): Long = quota
    override fun getDuration(): Long = available
    override fun getName(): String = name
}
