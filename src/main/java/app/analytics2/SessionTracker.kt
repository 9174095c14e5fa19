/*
 * Starts a new session by calling analytics.generateKeyPair. The input's id is not used in that
 * call.
 */
package app.analytics2

import app.functional.Transformer
import io.reactivex.rxjava3.core.Completable

class SessionTracker(private val analytics: CryptoService) : Transformer<SessionTracker.SessionInput, Completable> {

	override fun execute(input: SessionInput): Completable = transform(input)

	fun transform(input: SessionInput): Completable {
		return analytics.generateKeyPair()
	}

	/**
	 * The id defaults to the creation time in milliseconds, so two inputs made in the same
	 * millisecond are equal.
	 */
	class SessionInput(val sessionId: Long = System.currentTimeMillis()) : TrackingInput {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is SessionInput) return false

			return sessionId == other.sessionId
		}

		override fun hashCode(): Int {
			return sessionId.hashCode()
		}

		override fun toString(): String {
			return "Input(id=$sessionId)"
		}
	}
}
