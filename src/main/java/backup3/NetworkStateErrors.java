/*
 * Tells whether a Throwable, or its immediate cause, is an
 * InappropriateNetworkStateBackupException.
 */
package backup3;

import com.belnonex.evmelix.backup.general.exceptions.InappropriateNetworkStateBackupException;

public abstract class NetworkStateErrors {

    public static final boolean isNetworkStateError(final Throwable throwable) {
        // A null throwable gives false, and causes deeper than one level are not inspected.
        return throwable instanceof InappropriateNetworkStateBackupException ||
                (throwable != null ? throwable.getCause() : null) instanceof InappropriateNetworkStateBackupException;
    }
}
