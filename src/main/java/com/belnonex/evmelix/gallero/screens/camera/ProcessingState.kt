package com.belnonex.evmelix.gallero.screens.camera

/**
 * Where the processing of captured pages stands: nothing running, running at a percentage, or
 * failed.
 */
sealed interface ProcessingState {
    object Idle : ProcessingState
    data class Progress(val progress: Int) : ProcessingState
    object Error : ProcessingState
}
