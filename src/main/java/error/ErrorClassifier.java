package error;

import com.belnonex.evmelix.core.predicate.hidrivesdk.NoLongerAuthorizedApiExceptionPredicate;
import com.belnonex.evmelix.core.predicate.hidrivesdk.UnauthorizedApiExceptionPredicate;

/**
 * Sorts login errors: an unauthorized or no-longer-authorized answer is a failed authorization;
 * anything else is not.
 */
public class ErrorClassifier {

    public boolean isAuthorizationFailure(Throwable error) {
        return new UnauthorizedApiExceptionPredicate().satisfied(error)
                || new NoLongerAuthorizedApiExceptionPredicate().satisfied(error);
    }
}
