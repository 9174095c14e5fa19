package com.belnonex.evmelix.core.api.dal

import com.belnonex.evmelix.core.api.dal.interfaces.IQuota

/**
 * One quota zone in bytes; usedbysnapshots is the part of used that snapshots take.
 */
data class Quota(
        private val name: String,
        private val quota: Long,
        private val used: Long,
        private val available: Long,
        val usedbysnapshots: Long
) : IQuota {
    override fun getName(): String = name

    override fun getQuota(): Long = quota

    override fun getUsedSpace(): Long = used

    override fun getAvailableSpace(): Long = available
}
