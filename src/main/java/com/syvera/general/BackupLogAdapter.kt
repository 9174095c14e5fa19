/*
 * Forwards the backup SDK's log calls to Android Logcat under one tag, sending each of five levels
 * to its matching Log method; any other level writes nothing.
 */
package com.syvera.general

import android.util.Log
import de.belnonex.backupsdk.App.ILogAdapter
import de.belnonex.backupsdk.App.LogLevel

class BackupLogAdapter : ILogAdapter {
    override fun log(logLevel: LogLevel, message: String?, throwable: Throwable?) {
        message?.apply {
            when (logLevel) {
                LogLevel.Verbose -> Log.v(TAG, this)
                LogLevel.Debug -> Log.d(TAG, this)
                LogLevel.Info -> Log.i(TAG, this)
                LogLevel.Warning -> Log.w(TAG, this)
                LogLevel.Error -> Log.e(TAG, this)
                else -> {}
            }
        }
        // The throwable is printed here even when message is null, and it is never handed to Log.
        throwable?.printStackTrace()
    }

    companion object {
        private const val TAG = "BACKUP_SDK"
    }
}
