/*
 * Wraps a cause and a PendingIntent in Android's AuthenticationRequiredException, which carries
 * the intent a user must launch to authenticate.
 */
package app.auth2;

import android.app.AuthenticationRequiredException;
import android.app.PendingIntent;

public abstract class AuthIntents {
    public static AuthenticationRequiredException createAuthException(Throwable th, PendingIntent pendingIntent) {
        return new AuthenticationRequiredException(th, pendingIntent);
    }
}
