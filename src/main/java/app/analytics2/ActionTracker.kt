/*
 * Turns a page-and-event input into a Completable that records the page and then the action. The
 * page key and the event name come from the lazily built configuration. The page goes to
 * DistinctPageTracker and the event's parameters go to analytics.encrypt only when both values are
 * present. A missing key or a failed parameter load ends the chain quietly, without an error.
 */
package app.analytics2

import analytics3.ActionParameters
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.config.PageConfigLookup
import app.functional.Transformer
import app.log.Log2
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class ActionTracker(
	private val analytics: CryptoService,
	private val pageTracker: DistinctPageTracker,
	private val configuration: Lazy<PageConfigLookup>
) : Transformer<ActionTracker.ActionInput, Completable> {

	override fun execute(input: ActionInput): Completable = track(input)

	private val analyticsName = analytics.javaClass.simpleName

	private fun trackActionRequest(
		event: UseCase,
		pageKey: String,
		actionKey: String
	): Completable {
		// The Maybe is empty when actionCompletable has swallowed a failure, and then
		// flatMapCompletable completes without calling encrypt.
		return Maybe.just(event)
		            .flatMap { it.actionCompletable() }
		            .flatMapCompletable { params ->
			            analytics.encrypt(pageKey, actionKey, params)
		            }
	}

	/**
	 * Runs the use case and turns any error into an empty result after a debug log, so a bad
	 * parameter load drops only this action.
	 */
	private fun UseCase.actionCompletable(): Maybe<ActionParameters> {
		return execute()
			.toMaybe()
			.doOnError {
				Log2.debug(analyticsName, "Can't load rx action param: $it")
			}
			.onErrorComplete()
	}

	fun track(input: ActionInput): Completable {
		// The pair is (page key, event name), and the event name becomes actionKey. andThen makes
		// the action wait for the page step, and an error in the page step skips the action.
		return resolveActionKey(input)
			.map { Pair(it, configuration.value.getEventName(input.page, input.event)) }
			.filter(ValidKeyPairFilter::isValidKeyPair)
			.map(KeyPairMapper::toKeyPair)
			.flatMapCompletable { (pageKey, actionKey) ->
				pageTracker
					.trackIfNew(input.page, Optional.of(pageKey))
					.andThen(trackActionRequest(input.event, pageKey, actionKey))
			}
	}

	private object ValidKeyPairFilter : Predicate<Pair<Optional<String>, Optional<String>>> {
		override fun test(t: Pair<Optional<String>, Optional<String>>) = isValidKeyPair(t)

		fun isValidKeyPair(it: Pair<Optional<String>, Optional<String>>) = it.first.isPresent() && it.second.isPresent()
	}

	private object KeyPairMapper : Function<Pair<Optional<String>, Optional<String>>, Pair<String, String>> {
		override fun apply(t: Pair<Optional<String>, Optional<String>>) = toKeyPair(t)

		/**
		 * get() throws on an absent Optional, so this mapping must only run after
		 * ValidKeyPairFilter.
		 */
		fun toKeyPair(it: Pair<Optional<String>, Optional<String>>) = Pair(it.first.get(), it.second.get())
	}

	private fun resolveActionKey(input: ActionInput): Maybe<Optional<String>> {
		return Maybe.fromCallable { configuration.value.getPageKey(input.page) }
	}

	class ActionInput(val page: ScreenState, val event: UseCase) : TrackingInput {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionInput) return false

			if (page != other.page) return false
			return event == other.event
		}

		override fun hashCode(): Int {
			var result = page.hashCode()
			result = 31 * result + event.hashCode()
			return result
		}

		override fun toString(): String {
			return "Input(page=$page, event=$event)"
		}
	}

}
