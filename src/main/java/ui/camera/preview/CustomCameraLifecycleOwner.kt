package ui.camera.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle the camera container gives its camera while no external owner is set: it is
 * resumed once made and destroyed by release(), which the container calls when it is detached.
 */
class CustomCameraLifecycleOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    init {
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun release() {
        registry.currentState = Lifecycle.State.DESTROYED
    }
}
