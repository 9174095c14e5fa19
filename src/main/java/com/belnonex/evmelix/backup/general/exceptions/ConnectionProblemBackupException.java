/*
 * Subtype of InappropriateNetworkStateBackupException that passes a fixed message to its parent
 * constructor.
 */
package com.belnonex.evmelix.backup.general.exceptions;

public class ConnectionProblemBackupException extends InappropriateNetworkStateBackupException {
    public ConnectionProblemBackupException() {
        super("ConnectionProblemBackupException");
    }
}
