/*
 * Rates current memory as a BatteryLevel by expressing available memory as a percentage of the
 * system low-memory threshold.
 */
package app.battery

import android.app.ActivityManager
import android.content.Context

class MemoryStateInfo(context: Context) {
  private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  private val memoryInfo = ActivityManager.MemoryInfo()

  val memoryState: BatteryLevel
    get() {
      // The one MemoryInfo is refilled on each read.
      activityManager.getMemoryInfo(memoryInfo)
      // Example: availMem 300 with threshold 200 gives 150, which is checked against CRITICAL's
      // threshold first.
      val availMemoryPercentage = memoryInfo.availMem / memoryInfo.threshold.toDouble() * 100

      return when {
        availMemoryPercentage < BatteryLevel.CRITICAL.threshold -> BatteryLevel.CRITICAL
        availMemoryPercentage < BatteryLevel.LOW.threshold -> BatteryLevel.LOW
        else -> BatteryLevel.OK
      }
    }
}
