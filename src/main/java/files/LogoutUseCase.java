package files;

import io.reactivex.rxjava3.core.Single;

/**
 * Prepares a logout: emits how many transfers are still pending, which the user confirms before
 * the logout completes.
 */
public interface LogoutUseCase {
    Single<Integer> execute();
}
