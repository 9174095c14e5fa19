package app.permission;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

/**
 * Matches the server's answer that the write conflicts with the file as it is on the server
 * (EditedFileSync asks it whether an upload of an edited file conflicts).
 */
public class PermissionResult {
    public boolean isMatch(Throwable error) {
        return error instanceof ApiException && ((ApiException) error).getErrorCode() == ErrorCode.CONFLICT;
    }
}
