/*
 * Builds the set of package names a share sheet should target: this app, Bluetooth, and each
 * listed companion app that is not this app and whose installed version code is at or below its
 * threshold. getTargetPackages runs the companion enum through isVersionNewer, which reads the
 * installed version from the package manager.
 */
package share.sheet

import android.content.Context

import platform.FeatureFlags

class ShareAppResolver(private val context: Context) {
    private val allowedPackages = listOf(
        context.packageName,
        "com.android.bluetooth"
    )

    // A failed lookup (e.g. app not installed) counts as newer
    private fun isVersionNewer(app: CompanionApp): Boolean {
        return runCatching {
            val packageInfo = context.packageManager.getPackageInfo(app.packageName, 0)
            val currentVersionCode =
                if (FeatureFlags.supportsLongVersionCode())
                    packageInfo.longVersionCode
                else packageInfo.versionCode.toLong()
            // Equal counts as not newer; for example, EVMELIX at 161 is kept.
            currentVersionCode > app.minVersionCode
        }.getOrDefault(true)
    }

    fun getTargetPackages(): Set<String> {
        return CompanionApp.entries
            .filter { it.packageName != context.packageName }
            .filter { isVersionNewer(it).not() }
            .map { it.packageName }
            .let { targetPackages ->
                listOf(allowedPackages, targetPackages).flatten().toSet()
            }
    }
    private enum class CompanionApp(
        val packageName: String,
        val minVersionCode: Long
    ) {
        EVMELIX("com.belnonex.evmelix", 161L),
        IONOS("com.ionos.evmelix", 207L)
    }
}
