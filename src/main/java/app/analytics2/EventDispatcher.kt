/*
 * Routes each tracking input to the tracker that handles its type.
 */
package app.analytics2

import app.functional.Transformer
import io.reactivex.rxjava3.core.Completable

class EventDispatcher(
	private val pageFactory: PageTracker,
	private val actionFactory: ActionTracker,
	private val sessionFactory: SessionTracker
) : Transformer<TrackingInput, Completable> {

	override fun execute(input: TrackingInput): Completable = dispatch(input)

	fun dispatch(input: TrackingInput): Completable {
		// No else branch is needed because TrackingInput is a sealed type. A new subtype needs its
		// own branch here.
		return when (input) {
			is ActionTracker.ActionInput -> actionFactory.track(input)
			is PageTracker.PageInput -> pageFactory.transform(input)
			is SessionTracker.SessionInput -> sessionFactory.transform(input)
		}
	}

}
