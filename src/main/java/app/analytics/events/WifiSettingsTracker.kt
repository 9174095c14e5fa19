/*
 * Reports Wi-Fi settings screen activity to analytics. Each callback builds a
 * WifiSettingsIndicators state with an AndroidEnvironment from the stored context. Screen display
 * passes that state to select, and each toggle or the MAC-address copy passes it to update with a
 * UseCase. Toggles turn their boolean into an Enabled or Disabled use case, and no mutable state
 * is kept between calls.
 */
package app.analytics.events

import analytics.WifiSettingsAnalytics
import android.content.Context
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.analytics4.ScreenState
import app.analytics4.UseCase

class WifiSettingsTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
) : WifiSettingsAnalytics {

    override fun onScreenShown() {
        val appEventInfo = buildEventInfo()
        eventTracker.select(appEventInfo)
    }

    /**
     * The five toggles send the same use cases as the toggles in BackupSettingsTracker; the
     * WifiSettingsIndicators screen state is what separates the two screens' events.
     */
    override fun onAlshImportToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        val useCase = if (enabled) {
            UseCase.WifiAlshImportEnabled()
        } else {
            UseCase.WifiAlshImportDisabled()
        }
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onAlshExportToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        val useCase = if (enabled) {
            UseCase.WifiAlshExportEnabled()
        } else {
            UseCase.WifiAlshExportDisabled()
        }
        eventTracker.update(appEventInfo, useCase)

    }

    override fun onFacebookImportToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        val useCase = if (enabled) {
            UseCase.WifiFacebookImportEnabled()
        } else {
            UseCase.WifiFacebookImportDisabled()
        }
        eventTracker.update(appEventInfo, useCase)

    }

    override fun onXmirTransferToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        val useCase = if (enabled) {
            UseCase.WifiXmirTransferEnabled()
        } else {
            UseCase.WifiXmirTransferDisabled()
        }
        eventTracker.update(appEventInfo, useCase)

    }

    override fun onChikiSetupToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        val useCase = if (enabled) {
            UseCase.WifiChikiSetupEnabled()
        } else {
            UseCase.WifiChikiSetupDisabled()
        }
        eventTracker.update(appEventInfo, useCase)

    }

    /**
     * Only the fact of copying is reported; the address itself is not part of the event.
     */
    override fun onMacAddressCopied() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.MacAddressCopied()
        eventTracker.update(appEventInfo, useCase)

    }

    /**
     * This state is rebuilt on every call, so each event gets a new AndroidEnvironment from the
     * context.
     */
    private fun buildEventInfo(): ScreenState {
        val androidEnvironment = AndroidEnvironment(context)
        return ScreenState
            .WifiSettingsIndicators()
            .withEnvironment(androidEnvironment)
    }
}
