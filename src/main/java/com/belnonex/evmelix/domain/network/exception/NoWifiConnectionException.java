/*
 * ConnectionException subtype with a fixed message about a missing WiFi connection.
 */
package com.belnonex.evmelix.domain.network.exception;

public class NoWifiConnectionException extends ConnectionException {
    public NoWifiConnectionException() {
        super("Missing needed WiFi connection");
    }
}
