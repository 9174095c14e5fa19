/*
 * Implements the backup session's logging by discarding every level, message and throwable.
 */
package backup

import app.backup15.BackupSession
import app.backup15.LogLevel

class NoOpLogger : BackupSession {

  override fun log(logLevel: LogLevel, message: String?, e: Throwable?) = Unit
}
