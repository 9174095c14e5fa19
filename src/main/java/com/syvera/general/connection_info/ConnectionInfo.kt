/*
 * Closed set of connection kinds; test them with is, since separate instances are never equal.
 */
package com.syvera.general.connection_info

sealed class ConnectionInfo(val name: String) {
    class WiFi : ConnectionInfo("WiFi")
    class Cellular : ConnectionInfo("Cellular")
    class None : ConnectionInfo("None")
}
