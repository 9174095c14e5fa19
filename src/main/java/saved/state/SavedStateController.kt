/*
 * Binds a SavedStateRegistry to an owner's lifecycle and forwards restore and save bundles to it.
 * attach must run while the owner is still INITIALIZED. performRestore attaches on demand and must
 * happen before the owner reaches STARTED.
 */
package saved.state

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class SavedStateController private constructor(private val owner: SavedStateOwner) {
    val registry: SavedStateRegistry = SavedStateRegistry()
    private var attached: Boolean = false

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }

    fun attach() {
        val lifecycle = owner.lifecycle
        // Any state past INITIALIZED throws, so attaching is tied to the owner's creation stage.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during " + "owner's initialization stage")
        }
        lifecycle.addObserver(RestoreObserver(owner))
        registry.performAttach(lifecycle)
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        // Attaching on demand lets callers use performRestore alone, and the INITIALIZED check
        // inside attach still applies.
        if (!attached) {
            attach()
        }
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException(("performRestore cannot be called when owner is "
                    + lifecycle.currentState))
        }
        registry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }
}
