/*
 * A CancelableJob that ignores any cancel request. logJobAbsence reports that no job was found for
 * a job type by logging an IllegalStateException that names the type and the calling class.
 */
package com.belnonex.evmelix.cache.threads

import com.belnonex.evmelix.core.logger.Logger

import javax.inject.Inject

class EmptyCancelableJob @Inject constructor(private val logger: Logger) : CancelableJob {

    fun logJobAbsence(invocationPoint: Class<*>, jobType: JobType?) {
        logger.printStackTrace(IllegalStateException("No candidates for this jobType=$jobType was found. Invoked from ${invocationPoint.canonicalName}"))

    }

    override fun setCanceled(isCanceled: Boolean) {

    }

}
