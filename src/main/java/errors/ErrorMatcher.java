package errors;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

/**
 * Matches the server's answer that the requested item does not exist.
 */
public class ErrorMatcher {
    public boolean matches(Throwable error) {
        return error instanceof ApiException && ((ApiException) error).getErrorCode() == ErrorCode.NOT_FOUND;
    }
}
