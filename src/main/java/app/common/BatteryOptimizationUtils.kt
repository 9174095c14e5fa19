/*
 * Reports whether the system still applies battery optimization to this app, and opens a screen
 * where the user can change that. It prefers the request screen for a single package, and falls
 * back to the general optimization settings list when no activity can handle that request.
 */
@file:JvmName("BatteryOptimizationUtils")

package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

/**
 * True unless the power manager lists this package as exempt.
 */
fun Context.isBatteryOptimized() = !(getSystemService(Context.POWER_SERVICE) as PowerManager)
	.isIgnoringBatteryOptimizations(packageName)

/**
 * Resolves the request intent against this package manager and uses the settings-list intent only
 * when nothing resolves it.
 */
private val PackageManager.settingsIntent: Intent

	get() = ignoreOptimizationIntent().takeUnless { it.resolveActivity(this) == null }
			?: batterySettingsIntent()

fun Context.openBatterySettings() = startActivity(packageManager.settingsIntent)

private fun ignoreOptimizationIntent() = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
	Uri.parse("package:com.example.storageapp"))

/**
 * Carries FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity context.
 */
fun batterySettingsIntent() = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
	.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
