package app.intent2

import android.content.Context
import app.permissions.AppSettingsNavigator
import app.permissions.AppSettingsOpener

class ActivityLauncher : AppSettingsNavigator<Context> {
    override fun accept(context: Context) {
        // Opens this app's system details settings screen, using the caller's context.
        AppSettingsOpener(context).release()
    }
}
