package state2

import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Reports true between onStart and onStop of the observed owner, false otherwise.
 */
class ForegroundObserver : DefaultLifecycleObserver, PageViewModel {
	/**
	 * Starts hidden until the first onStart arrives.
	 */
	private val visibleState = BehaviorSubject.createDefault(false)
	override val uiState: Observable<Boolean> = visibleState

	override fun onStart(owner: LifecycleOwner) {
		visibleState.onNext(true)
	}

	override fun onStop(owner: LifecycleOwner) {
		visibleState.onNext(false)
	}
}
