package app.intent2

import android.content.Context
import app.permissions.AppSettingsNavigator

class ActivityLauncher : AppSettingsNavigator<Context> {
    override fun accept(context: Context) {
        // Starts whatever intent appSettingsIntent builds, using the caller's context.
        context.startActivity(AppDependencies.appSettingsIntent(context))
    }
}
