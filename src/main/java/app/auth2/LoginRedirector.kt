/*
 * Sends the user to the login screen when access is denied. If the recorded cause is an
 * AuthAccessPolicy, it runs the redirect hook and then throws an auth exception that carries a
 * pending intent for LoginActivity.
 */
package app.auth2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import access.AuthAccessPolicy
import access.restriction.AccessRespond
import app.log.Log2
import com.belnonex.evmelix.R
import com.belnonex.evmelix.login.presentation.LoginActivity

class LoginRedirector(
    private val accessRespond: AccessRespond,
    private val context: Context
) {

    private fun createLoginPendingIntent(): PendingIntent {
        val loginActivityIntent = Intent(context, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }

        return PendingIntent.getActivity(
            context,
            0,
            loginActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun redirectToLogin() {
        // The hook runs before the exception is built, because this method never returns normally.
        LoginRedirectHook.beforeRedirect()
        val cause = SecurityException(context.getString(R.string.invalidSessionDefaultMessage))

        throw AuthIntents.createAuthException(
            cause,
            createLoginPendingIntent()
        )
    }

    fun redirectIfAccessDenied() {
        val cause = accessRespond.cause

        // Any other cause, including null, changes nothing and the method returns.
        if (cause is AuthAccessPolicy) {
            Log2.debug(LoginRedirector::class.java.name, "Redirecting to Login screen")
            redirectToLogin()
        }
    }
}
