/*
 * Builds a view model reflectively from its class and wraps each checked reflection failure in a
 * RuntimeException that names the class.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel

/**
 * Creates view models through their no-argument constructor.
 */
internal object ViewModelInstantiator {

    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        try {
            // getDeclaredConstructor also finds a non-public constructor, but newInstance then
            // fails with IllegalAccessException.
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
