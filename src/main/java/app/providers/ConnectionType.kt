/*
 * Models the three connection states, each with a display name for that state.
 */
package app.providers

sealed class ConnectionType(val connectionName: String) {
    class WifiConnection : ConnectionType("WiFi")
    class CellularConnection : ConnectionType("Cellular")
    class NoConnection : ConnectionType("None")
}
