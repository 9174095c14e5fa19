/*
 * Predicates over a Play Core AppUpdateInfo that decide whether an in-app update is available, in
 * progress, downloaded, or allowed in flexible or immediate mode.
 */
package app.settings.di

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

fun isUpdateInProgress(updInfo: AppUpdateInfo): Boolean =
    updInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

/**
 * A missing staleness count becomes -1 and fails. Otherwise the installed version must be at least
 * 10 days stale, so 9 days gives false.
 */
fun isFlexibleAllowed(updInfo: AppUpdateInfo) : Boolean =
    (updInfo.clientVersionStalenessDays() ?: -1) >= 10 && updInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

fun isImmediateAllowed(updInfo: AppUpdateInfo) : Boolean =
    updInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

fun isUpdateAvailable(updInfo: AppUpdateInfo) : Boolean =
    updInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

fun isDownloaded(updInfo: AppUpdateInfo) : Boolean =
    updInfo.installStatus() == InstallStatus.DOWNLOADED
