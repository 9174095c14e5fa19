/*
 * Models a screen's state as one of four cases; only Progress carries a value, an integer
 * progress.
 */
package app.builder

sealed class UiState {
    class Progress(val progress: Int) : UiState()
    object Loading : UiState()
    object Idle : UiState()
    object Success : UiState()

    companion object {
        @JvmField
        val SUCCESS = Success

        @JvmField
        val IDLE = Idle

        @JvmField
        val LOADING = Loading

        @JvmField
        val success = Success

        @JvmField
        val idle = Idle

        @JvmField
        val loading = Loading
    }
}
