package launch

import android.content.Context
import android.content.Intent
import app.analytics7.AppLifecycleListener
import app.functional.Producer
import app.widget.events.WidgetButton

/**
 * Opens the app from the widget through its launcher entry, so the usual start path runs.
 */
class OpenAppUseCase(
        private val context: Context,
        private val eventTracker: AppLifecycleListener) : Producer {

    override fun invoke(): Any = open()

    fun open() {
        // The tap is tracked before the launch, so it is recorded even if startActivity throws.
        eventTracker.onConfigure(context, WidgetButton.AppOpen)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // The widget's context is not an activity, so the launch needs its own task.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
