/*
 * Passes a status only after two consecutive OK statuses: OK, OK, OK yields false, false, true,
 * and any non-OK status resets the count to zero.
 */
package app.detection

import filter.Filter
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import java.util.concurrent.atomic.AtomicInteger

class StatusStabilizer : Filter {
    private val okCount: AtomicInteger = AtomicInteger(0)
    override fun accept(param: Any): Boolean {
        return check(param as DocumentDetectionStatus)
    }

    fun check(param: DocumentDetectionStatus): Boolean {
        val result: Boolean
        // The count stops growing once it reaches 2, so a long run of OK cannot overflow it.
        if (param == DocumentDetectionStatus.OK && okCount.get() >= 2) {
            result = true
        } else {
            if (param == DocumentDetectionStatus.OK) {
                okCount.incrementAndGet()
            } else {
                okCount.set(0)
            }

            result = false
        }
        return result
    }

    companion object {
    }
}
