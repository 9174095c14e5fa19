package errors

import com.belnonex.evmelix.backup.general.exceptions.ConnectionChangedException
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException
import java.util.concurrent.CancellationException

/**
 * True when the error, or the cause of a cancellation, comes from the network state: no
 * connection, no Wi-Fi where Wi-Fi is required, or a change of connection during the work.
 */
fun isNetworkStateError(error: Throwable): Boolean = when (error) {
    is NoInternetAvailableBackupException,
    is NoWifiAvailableBackupException,
    is ConnectionChangedException -> true
    is CancellationException -> error.cause?.let { it !== error && isNetworkStateError(it) } ?: false
    else -> false
}
