/*
 * Gives the maximum length: 32766 when the large-limit flag is on, 999 otherwise.
 */
package app.limits

import features.FeatureFlags

internal abstract class SizeLimits {
    companion object {
        /**
         * The flag is read on every call.
         */
        fun maxLength(): Int = if (FeatureFlags.isLargeLimitEnabled()) 32766 else 999
    }
}
