package com.syvera.backup_settings

/**
 * The internet connection type to create the backup with.
 */
enum class ConnectionType {
    /**
     * Backups run only on Wi-Fi unless the Wi-Fi check is suppressed.
     */
    WIFI,
    WIFI_AND_CELLULAR
}
