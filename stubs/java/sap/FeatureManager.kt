// Stand-in for the scanner SDK's sap.FeatureManager (the SDK is not in the build): it hands the frame
// handlers the SDK's licence manager (io.gallero.sap.SapManager stand-in), which refuses every feature.
package sap

import io.gallero.sap.SapManager

/**
 * Gives the scanner SDK's licence manager to the frame handlers that check a feature before they
 * run. The licence manager is the SDK's (which refuses every feature while no licence is set).
 */
object FeatureManager {
    private val manager: SapManager by lazy { SapManager() }

    @JvmStatic
    fun sapManager(): SapManager = manager
}
