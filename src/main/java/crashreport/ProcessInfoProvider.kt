/*
 * Builds ProcessInfo records for crash reports from the running processes that share the app's
 * uid. getCurrentProcess finds its own pid among those records. If the system does not list it,
 * getCurrentProcess builds a fallback from the OS process name, with zero importance and
 * isDefaultProcess set to false.
 */
package crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Process
import report.ProcessInfo

object ProcessInfoProvider {

    private fun getProcessName(): String {

        // API 33 and later ask Process directly, API 28 to 32 use Application.getProcessName, and
        // older releases give an empty name.
        return when {
            SDK_INT >= VERSION_CODES.TIRAMISU -> Process.myProcessName()
            SDK_INT >= VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }

    }

    /**
     * Takes no default-process flag, so the record always has isDefaultProcess false.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int): ProcessInfo = buildProcessInfo(processName, pid, importance)

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo = ProcessInfo.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setIsDefaultProcess(isDefaultProcess)
        .build()

    fun getSameUidProcesses(context: Context): List<ProcessInfo> {

        val myUid = context.applicationInfo.uid
        // A process counts as the default one when its name equals this declared application
        // process name.
        val myProcessName = context.applicationInfo.processName

        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list both give an empty result, and
        // getCurrentProcess then falls back.
        val processInfo = activityManager?.runningAppProcesses ?: emptyList()
        return processInfo.filterNotNull()
            .filter { it.uid == myUid }
            .map { info ->
                ProcessInfo.builder()
                    .setProcessName(info.processName)
                    .setPid(info.pid)
                    .setImportance(info.importance)
                    .setIsDefaultProcess(info.processName == myProcessName)
                    .build()
            }

    }

    fun getCurrentProcess(context: Context): ProcessInfo {

        val pid = Process.myPid()
        // Records are matched by pid only.
        return getSameUidProcesses(context).firstOrNull { it.pid == pid }
            ?: buildProcessInfo(getProcessName(), pid)

    }

}
