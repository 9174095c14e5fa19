/*
 * Attaches suppressed exceptions with the platform's Throwable.addSuppressed when the runtime
 * allows it, and otherwise falls back to the base strategy. The SDK level is read once by
 * reflection when SdkVersion is first used.
 */
package app.errors3

import platform.BaseSuppressionStrategy

abstract class SuppressionAwareStrategy : BaseSuppressionStrategy() {

    private class SdkVersion private constructor() {

        companion object {
            val instance: SdkVersion
            val sdkInt: Int?

            init {
                instance = SdkVersion()
                // SDK_INT is read by reflection, so off Android, or on any error, the level stays
                // null; a zero or negative value also becomes null.
                sdkInt = run {
                    val result = try {
                        Class.forName("android.os.Build\$VERSION")
                            .getField("SDK_INT")
                            .get(null) as? Int
                    } catch (e: Throwable) {
                        null
                    }

                    result.takeIf { it != null && it > 0 }
                }
            }

        }

    }

    private fun isSdkAtLeast(i: Int): Boolean {
        val b = SdkVersion.sdkInt
        // An unknown level counts as new enough, so the native call is used.
        return b == null || b >= i
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed is available on Android from API level 19.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

}
