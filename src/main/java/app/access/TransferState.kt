package app.access

enum class TransferState(val code: Int) {
    IN_QUEUE(1),

    IN_PROGRESS(2),

    PAUSED(3),

    LOADED(4),

    FAILED(5),

    CANCELED(6)
    ;

    /** The stored value, under the name the job repositories use. */
    val id: Int get() = code

    companion object {

        /**
         * Returns the state with the given [code].
         * Throws [NoSuchElementException] if no state has this code.
         */
        fun fromCode(code: Int): TransferState {
            // Linear scan over all states; codes are unique, so at most one state can match.
            return values().first { it.code == code }
        }
    }
}
