package com.belnonex.evmelix.backup

/**
 * Initializes and releases the backup SDK model by calls init()/release().
 * The model can be initialized only after a backup dir path has been provided.
 */
interface BackupSdkModelInitializer {
    /**
     * Safe to call repeatedly; it has no effect while initialized or waiting.
     */
    fun init()
    fun release()
}
