/*
 * Applies per-device TensorFlow acceleration settings through native functions. prepareTensorFlow
 * builds a BRAND_MODEL key from Build, with both parts uppercased in the root locale, and checks
 * it against fixed device lists. A match turns GPU program caching or GPU acceleration off;
 * otherwise the caller's GPU choice is passed through. The XNNPACK choice is always passed
 * through. The native library that declares these external functions must already be loaded, or
 * each call throws UnsatisfiedLinkError.
 */
package io.gallero.common.util

import android.os.Build
import java.util.Locale

class TensorFlowUtils {
    companion object {
        @JvmStatic
        private external fun allowXnnpackAcceleration(enable: Boolean)

        @JvmStatic
        private external fun allowGpuAcceleration(enable: Boolean)

        @JvmStatic
        private external fun allowGpuProgramCaching(enable: Boolean)

        @JvmStatic
        external fun precompilePrograms(codeCacheDirPath: String)

        // Devices on which GPU program caching is turned off
        private val MODELS_WITHOUT_GPU_PROGRAM_CACHING = listOf(
                "SAMSUNG_SM-S908",
                "SAMSUNG_SM-S906",
                "SAMSUNG_SM-S901",
        )

        /**
         * Matched against Build.BRAND alone, so every model of a listed brand loses GPU
         * acceleration.
         */
        private val BRANDS_WITHOUT_GPU_ACCELERATION = listOf(
                "WIKO",
        )

        // Devices on which GPU acceleration is turned off
        private val MODELS_WITHOUT_GPU_ACCELERATION = listOf(
                "CAT_S52",
                "BLACKVIEW_BV4900",
                "REDMI_ANGELICA",
                "REDMI_ANGELICAN",
                "REDMI_M2006C3MNG",
                "REDMI_M2006C3MG",
                "REDMI_DANDELION",
                "REDMI_220233L2G",
                "REDMI_M2006C3LC",
                "REDMI_M2006C3LG",
                "REDMI_M2006C3LI",
                "REDMI_M2006C3LVG",
                "REDMI_CATTAIL",
                "REDMI_M2006C3MII",
                "REDMI_GALAHAD",
                "REDMI_M2004J19C",
                "REDMI_M2004J19G",
                "REDMI_M2010J19SI",
                "SAMSUNG_SM-G530FZ",
        )

        private fun getDeviceBrandName() = Build.BRAND.uppercase(Locale.ROOT)
        private fun getDeviceModelName() = Build.MODEL.uppercase(Locale.ROOT)
        /**
         * Example: brand "Samsung" and model "sm-s908" give "SAMSUNG_SM-S908". The lists use
         * contains, so a key with any extra suffix does not match.
         */
        private fun getDeviceModelByBrandName() = "${getDeviceBrandName()}_${getDeviceModelName()}"

        @JvmStatic
        fun prepareTensorFlow(allowXnnpackAcceleration: Boolean, allowGpuAcceleration: Boolean) {
            val deviceModelName = getDeviceModelByBrandName()
            val deviceBrandName = getDeviceBrandName()

            // Caching is only ever switched off here. For unlisted devices it stays at whatever
            // the native side already holds.
            if (MODELS_WITHOUT_GPU_PROGRAM_CACHING.contains(deviceModelName)) {
                allowGpuProgramCaching(false)
            }
            // A brand match or a model match overrides the caller's allowGpuAcceleration request.
            if (BRANDS_WITHOUT_GPU_ACCELERATION.contains(deviceBrandName) || MODELS_WITHOUT_GPU_ACCELERATION.contains(deviceModelName)) {
                allowGpuAcceleration(false)
            } else {
                allowGpuAcceleration(allowGpuAcceleration)
            }

            allowXnnpackAcceleration(allowXnnpackAcceleration)
        }
    }
}
