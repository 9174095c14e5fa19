/*
 * Log adapter that discards every message and throwable, silencing the SDK's logging.
 */
package com.syvera.general

import de.belnonex.backupsdk.App.ILogAdapter
import de.belnonex.backupsdk.App.LogLevel

class NullBackupLogAdapter : ILogAdapter {
    override fun log(logLevel: LogLevel, message: String?, throwable: Throwable?) {
    }

}
