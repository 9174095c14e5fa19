/*
 * Carries storage figures and exposes them through the TimedEntity getters.
 */
package files.model2

import app.model5.TimedEntity

data class Quota(
    private val name: String,
    val quota: Long,
    val used: Long,
    val available: Long,
    val usedBySnapshots: Long
) : TimedEntity {
    /**
     * As an example, quota 100, used 40 and available 60 give start 40, end 100 and duration 60.
     */
    override fun getName(): String = name
    override fun getStartTime(): Long = used
    override fun getEndTime(): Long = quota
    override fun getDuration(): Long = available
}
