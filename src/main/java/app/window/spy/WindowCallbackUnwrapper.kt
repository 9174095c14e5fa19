/*
 * Finds the appcompat window-callback wrapper class and its private mWrapped field by reflection,
 * so that unwrapFully can strip nested wrappers off a Window.Callback and return the innermost
 * one.
 */
package app.window.spy

import android.view.Window
import androidx.appcompat.view.WindowCallbackWrapper
import java.lang.reflect.Field
import java.util.WeakHashMap
import kotlin.LazyThreadSafetyMode.NONE

abstract class WindowCallbackUnwrapper : WindowCallbackBase() {
    companion object {
        /**
         * These lazies are unsynchronized, so concurrent first access may run a lookup more than
         * once.
         */
        private val wrapperClass by lazy(NONE) { wrapperClassLookup() }
        private val wrapperField by lazy(NONE) { wrappedFieldLookup() }

        private val cache = WeakHashMap<Any, Any>()
        private val lock = Object()

        private fun unwrap(callback: Window.Callback) = wrapperField!!.get(callback) as Window.Callback?

        private fun isWrapper(callback: Window.Callback) = wrapperClass?.isInstance(callback) ?: false

        /**
         * Example: A wrapping B wrapping C returns C; null or a non-wrapper comes back as is, and
         * a wrapper whose mWrapped is null yields null.
         */
        fun unwrapFully(callback: Window.Callback?) : Window.Callback? {
            var currentCallback = callback
            while(currentCallback != null) {
                if(!isWrapper(currentCallback)) break
                val nextCallback = unwrap(currentCallback)
                currentCallback = nextCallback
            }
            return currentCallback
        }

        private fun wrapperClassLookup() : Class<*>? {
            // Falls back to the support-library class name, then to null, which makes isWrapper
            // return false for every callback.
            return try { WindowCallbackWrapper::class.java }
            catch (t: Throwable) {
                try { Class.forName("android.support.v7.view.WindowCallbackWrapper") }
                catch (t2: Throwable) { null }
            }
        }

        private fun wrappedFieldLookup(): Field? {
            val cls = wrapperClass
            return cls?.let {
                try {
                    it.getDeclaredField("mWrapped").apply { isAccessible = true }
                } catch (t: Throwable) {
                    null
                }
            }
        }
    }
}
