/*
 * Reports backup-settings screen activity to analytics. Every callback first builds a
 * BackupIndicators screen state with an AndroidEnvironment from the stored context. Screen display
 * goes to select with that state only, and each setting change goes to update with the state plus
 * a UseCase chosen from the argument. Toggles map their boolean to an Enabled or Disabled use
 * case, each handled backup period maps to its own use case, and connection type is reported for
 * two network types only. No mutable state is kept between calls, so callbacks may come in any
 * order.
 */
package app.analytics.events

import analytics.Analytics
import android.content.Context
import app.backup6.BackupFrequency
import app.backup6.NetworkType
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.analytics4.ScreenState
import app.analytics4.UseCase

class BackupSettingsTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
) : Analytics {

    override fun onScreenShown() {
        val appEventInfo = buildEventInfo()
        eventTracker.select(appEventInfo)
    }

    /**
     * The boolean is the new setting value: true gives the Enabled use case and false the Disabled
     * one, so onAlshImportToggled(false) sends WifiAlshImportDisabled.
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

    /**
     * These toggles send the same Wifi-prefixed use cases as WifiSettingsTracker, so both screens
     * report identical action names and differ only in the screen state that goes with them.
     */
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

    override fun onBackupPeriodChanged(backupPeriod: BackupFrequency) {
        // Each of the four handled frequencies sends its own use case; EVERY_DAY sends
        // EveryDayBackupPeriod.
        when (backupPeriod) {
            BackupFrequency.NEVER -> {
                val appEventInfo = buildEventInfo()
                val useCase = UseCase.BackupPeriodNever()
                eventTracker.update(appEventInfo, useCase)
            }

            BackupFrequency.WEEKLY -> {
                val appEventInfo = buildEventInfo()
                val useCase = UseCase.BackupPeriodWeekly()
                eventTracker.update(appEventInfo, useCase)
            }

            BackupFrequency.MONTHLY -> {
                val appEventInfo = buildEventInfo()
                val useCase = UseCase.BackupPeriodMonthly()
                eventTracker.update(appEventInfo, useCase)
            }

            BackupFrequency.EVERY_DAY -> {
                val appEventInfo = buildEventInfo()
                val useCase = UseCase.EveryDayBackupPeriod()
                eventTracker.update(appEventInfo, useCase)
            }
        }
    }

    override fun onWatermarkingToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        val useCase = if (enabled) {
            UseCase.WifiWatermarkingEnabled()
        } else {
            UseCase.WifiWatermarkingDisabled()
        }
        eventTracker.update(appEventInfo, useCase)

    }

    override fun onBackupQualityComparison() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.BackupQualityComparison()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onBackupAction() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.BackupAction()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onConnectionTypeChanged(connectionType: NetworkType) {
        // Only WIFI and WIFI_AND_CELLULAR produce an event, and WIFI_AND_CELLULAR is reported as
        // BackupConnectionTypeCellular; any other NetworkType value returns without calling the
        // tracker.
        if (connectionType == NetworkType.WIFI) {
            val appEventInfo = buildEventInfo()
            val useCase = UseCase.BackupConnectionTypeWifi()
            eventTracker.update(appEventInfo, useCase)
        } else if (connectionType == NetworkType.WIFI_AND_CELLULAR) {
            val appEventInfo = buildEventInfo()
            val useCase = UseCase.BackupConnectionTypeCellular()
            eventTracker.update(appEventInfo, useCase)
        }
    }

    /**
     * The BackupIndicators screen state is what ties every event from this class to the backup
     * screen. It is rebuilt on each call with a new AndroidEnvironment.
     */
    private fun buildEventInfo(): ScreenState {
        val androidEnvironment = AndroidEnvironment(context)
        return ScreenState
            .BackupIndicators()
            .withEnvironment(androidEnvironment)
    }
}
