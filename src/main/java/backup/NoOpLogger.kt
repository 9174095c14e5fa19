package backup

import logging.BackupSession
import logging.LogLevel

/**
 * Drops every message and throwable, for backups that run without a log session.
 */
class NoOpLogger : BackupSession {

  override fun log(logLevel: LogLevel, message: String?, e: Throwable?) = Unit
}
