package state2

import Oq.a_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import qq.s_2

/**
 * Reports true between onStart and onStop of the observed owner, false otherwise.
 */
class ForegroundObserver : DefaultLifecycleObserver, PageViewModel {
	/**
	 * Starts hidden until the first onStart arrives.
	 */
	private val visibleState = a_2.D1(false)
	override val uiState: s_2<Boolean> = visibleState

	override fun onStart(owner: LifecycleOwner) {
		visibleState.c(true)
	}

	override fun onStop(owner: LifecycleOwner) {
		visibleState.c(false)
	}
}
