/*
 * Lists the backup intervals; each value counts 24 per day, so WEEKLY is 168, MONTHLY is 720 and
 * NEVER is 0.
 */
package com.syvera.backup_settings

enum class BackupPeriod(val value: Int) {
  NEVER(0),
  EVERY_DAY(24),
  WEEKLY(24 * 7),
  MONTHLY(24 * 30)
}
