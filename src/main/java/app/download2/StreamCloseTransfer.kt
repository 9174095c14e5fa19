/*
 * Handles a zero-byte download by opening the listener's output and closing it at once. It emits
 * true when closing works, the exception when closing throws, and false when no output can be
 * opened. The position is only stored, and isRunning and stop do nothing.
 */
package app.download2

import app.callbacks2.StoppableOutput
import app.download.ranged.PositionTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import session.Result

class StreamCloseTransfer(
	private val listener: StoppableOutput.OutputTarget
) : PositionTracker {
	private var offset: Long = 0

	override fun setPosition(value: Long) {
		offset = value
	}

	override fun getPosition(): Long {
		return offset
	}

	override fun isRunning(): Boolean {
		return false
	}

	override fun produce(): Observable<Result> {
		return Observable.create { emitter: ObservableEmitter<Result> ->
			this.closeStream(emitter)
		}
	}

	override fun stop() {}

	private fun closeStream(emitter: ObservableEmitter<Result>) {
		// An exception from openOutput itself is thrown outside the try, so Observable.create
		// delivers it as an error.
		val output = listener.openOutput()
		if (output != null) {
			try {
				output.close()
				emitter.onNext(Result(true))
			} catch (e: Exception) {
				emitter.onNext(Result(e))
			}
		} else {
			emitter.onNext(Result(false))
		}
	}
}
