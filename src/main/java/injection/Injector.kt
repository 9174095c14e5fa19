package injection

import android.content.Context
import app.di2.AppComponent
import app.di2.AppComponentTargets

/**
 * Reaches the application graph from any Context, for the objects the framework makes itself
 * (such as the app's WorkerFactory) and that the graph then injects.
 */
object Injector {
    @JvmStatic
    fun component(context: Context): AppComponentTargets = AppComponent.from(context) as AppComponentTargets
}
