package app.dialog

/**
 * A user interaction that InteractionQueue shows one at a time: it is shown, and reports through
 * onComplete when it is over so that the queue can go on.
 */
interface InteractionCall {

    fun interface OnComplete {
        fun invoke()
    }

    fun showWithCallback(onComplete: OnComplete)
}
