/*
 * Builds Handler-backed main dispatchers and prefers asynchronous handlers where the platform
 * allows them.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("DEPRECATION")
object MainDispatchers {
    @JvmField
    val main: HandlerMainDispatcher? = try {
        HandlerBackedDispatcher(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean) = if (!async) {
        Handler(looper)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Async failed, fallback to sync
            Handler(looper)
        }
    }
}
