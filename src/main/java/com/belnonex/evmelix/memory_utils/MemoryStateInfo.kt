package com.belnonex.evmelix.memory_utils

import android.app.ActivityManager
import android.content.Context

/**
 * Reads the device's free memory and ranks it as a [RAMemoryState], the way
 * app.battery.MemoryStateInfo does for the rewritten code.
 */
class MemoryStateInfo(context: Context) {
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val memoryInfo = ActivityManager.MemoryInfo()

    /**
     * Free memory as a percentage of the low-memory threshold, compared with each state's
     * memoryPercent, lowest first.
     */
    val memoryState: RAMemoryState
        get() {
            activityManager.getMemoryInfo(memoryInfo)
            val availMemoryPercentage = memoryInfo.availMem / memoryInfo.threshold.toDouble() * 100
            return when {
                availMemoryPercentage < RAMemoryState.CRITICAL.memoryPercent -> RAMemoryState.CRITICAL
                availMemoryPercentage < RAMemoryState.LOW.memoryPercent -> RAMemoryState.LOW
                else -> RAMemoryState.OK
            }
        }
}
