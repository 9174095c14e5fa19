/*
 * Network-state backup failure whose message names both the previous and the new connection.
 */
package com.belnonex.evmelix.backup.general.exceptions

class ConnectionChangedException(from: String, to: String) :
    InappropriateNetworkStateBackupException("Connection was changed from '$from' to '$to' exception.")
