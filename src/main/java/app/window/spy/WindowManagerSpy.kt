/*
 * Swaps the process-wide WindowManagerGlobal list of root views through reflection. swapViews gets
 * the singleton from getInstance and the mViews field, hands the current list to the given
 * function and writes back its result, copying it into an ArrayList when it is not one.
 */
package app.window.spy

import android.util.Log
import android.view.View
import java.lang.reflect.Field
import kotlin.LazyThreadSafetyMode.NONE

internal object WindowManagerSpy {
    private val windowManagerClass by lazy(NONE) { windowManagerClassLookup() }
    private val windowManagerInstance by lazy(NONE) { windowManagerInstanceLookup() }
    private val viewsField by lazy(NONE) { viewsFieldLookup() }

    fun swapViews(swap: (ArrayList<View>) -> List<View>) {
        // A missing instance or field returns with no change, and any exception from lookup, swap
        // or set is logged as a warning.
        try {
            (windowManagerInstance ?: return).let { wmInstance ->
                (viewsField ?: return).let { viewsField ->
                    @Suppress("UNCHECKED_CAST")
                    val currentViews = viewsField.get(wmInstance) as ArrayList<View>
                    val swappedViews = swap(currentViews)
                    viewsField.set(wmInstance, swappedViews as? ArrayList<View> ?: ArrayList(swappedViews))
                }
            }
        } catch (t: Throwable) {
            Log.w("WindowManagerSpy", t)
        }
    }

    private fun windowManagerInstanceLookup(): Any? =
        windowManagerClass?.let { it.getMethod("getInstance").invoke(null) }


    private fun windowManagerClassLookup(): Class<*>? =
            try {
                Class.forName("android.view.WindowManagerGlobal")
            } catch (t: Throwable) {
                Log.w("WindowManagerSpy", t)
                null
            }

    private fun viewsFieldLookup(): Field? =
            windowManagerClass?.let { cls ->
                cls.getDeclaredField("mViews").apply { isAccessible = true }
            }

}
