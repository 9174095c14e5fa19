/*
 * Collects page, action and session inputs from UI callbacks into one subject and feeds them to an
 * EventDispatcher while tracking is enabled. setEnabled owns the subscription, so inputs pushed
 * while tracking is disabled have no subscriber and are dropped.
 */
package app.analytics2

import io.reactivex.rxjava3.subjects.PublishSubject

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Provider

import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.common.subscribeWithLog
import ui.callback.SelectionCallback

class AnalyticsTracker(
	private val analytics: CryptoService,
	private val trackDataFactoryProvider: Provider<EventDispatcher>
) : SelectionCallback<ScreenState, UseCase> {

	private val analyticsName = analytics.javaClass.simpleName
	private val eventRelay = PublishSubject.create<TrackingInput>()
	/**
	 * This field is replaced on each re-enable. The dispatch lambda reads it for every event, so
	 * the new instance is used from then on.
	 */
	private var trackDataFactory = trackDataFactoryProvider.get()
	/**
	 * Events are dispatched one at a time in arrival order; each dispatch runs on the scheduler
	 * passed to subscribeOn.
	 */
	private val eventStream = eventRelay
		.concatMapCompletable { input ->
			trackDataFactory.dispatch(input)
				.subscribeOn(Schedulers.io())
		}
	private var subscription: Disposable = Disposable.disposed()

	override fun setEnabled(enabled: Boolean) {
		synchronized(this) {
			// Enabling twice keeps the running subscription, but the analytics flag is still
			// updated below.
			if (enabled && subscription.isDisposed) {
				trackDataFactory = trackDataFactoryProvider.get()
				subscription = eventStream.subscribeWithLog(analyticsName)
			} else if (!enabled) {
				subscription.dispose()
			}
			analytics.setEnabled(enabled)
		}
	}

	override fun reset() {
		// Each reset creates an input stamped with the current time.
		eventRelay.onNext(SessionTracker.SessionInput())
	}

	override fun update(page: ScreenState, event: UseCase) {
		trackAction(page, event)
	}

	override fun select(page: ScreenState) {
		trackPageView(page)
	}

	fun trackAction(page: ScreenState, event: UseCase) {
		eventRelay.onNext(ActionTracker.ActionInput(page, event))
	}

	fun trackPageView(page: ScreenState) {
		eventRelay.onNext(PageTracker.PageInput(page))
	}
}
