package widget

import android.content.Context
import android.content.Intent
import app.factory.CombinedAccessRestriction
import javax.inject.Inject
import session.AccountManager

/**
 * Chains a widget's target intent behind the app's launcher, so the start path (login,
 * onboarding) runs first and the target screen is opened once it is through.
 */
class WidgetIntentChainManager @Inject constructor(
    private val context: Context,
    private val accessRestriction: CombinedAccessRestriction
) {

    /**
     * The launcher intent carrying [intent] as the chained intent; the intent itself (in a new task)
     * when nothing is left to ask a logged-in user, as StartActivity then opens home and drops the
     * chain, or when the app has no launcher entry.
     */
    fun chain(intent: Intent): Intent {
        if (AccountManager.getInstance().session.isActive && accessRestriction.isFullyRestricted()) {
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return intent
        return launcher.putExtra(KEY_CHAIN_INTENT, intent)
    }

    companion object {
        private const val KEY_CHAIN_INTENT = "WIDGET_CHAIN_INTENT_KEY"

        fun isChainIntent(intent: Intent?): Boolean =
            intent?.hasExtra(KEY_CHAIN_INTENT) == true

        @Suppress("DEPRECATION")
        fun Intent.getChainIntent(): Intent? = getParcelableExtra(KEY_CHAIN_INTENT)
    }
}
