/*
 * Shows queued interactions one at a time. enqueue adds a call and tries to dispatch. The head
 * stays queued until its callback fires, then one second later it is removed and the next one
 * starts. pause only blocks new dispatches, so a call already showing still finishes.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import java.util.ArrayDeque
import java.util.Queue

class InteractionQueue {
    private val handler = Handler(Looper.getMainLooper())
    private val pending: Queue<InteractionCall> = ArrayDeque()
    private var isResumed = true
    private var isRunning = false
    
    fun enqueue(interactionCall: InteractionCall) {
        pending.add(interactionCall)
        dispatchNext()
    }
    
    // Shows the head of the queue; it stays queued until its callback has fired
    private fun dispatchNext() {
        if (isResumed && !isRunning && !pending.isEmpty()) {
            isRunning = true

            val next = pending.element()
            next.showWithCallback { scheduleNext(this@InteractionQueue) }
        }
    }


    /**
     * Removes the head, so it may only run after that head was shown. Clearing isRunning lets the
     * next call dispatch if the queue is resumed.
     */
    private fun onCallFinished() {
        isRunning = false
        pending.remove()
        dispatchNext()
    }
    
    
    fun resume() {
        isResumed = true
        dispatchNext()
    }
    
    fun pause() {
        isResumed = false
        dispatchNext()
    }
    
    companion object {
        private fun scheduleNext(queue: InteractionQueue) {
            val handler = queue.handler
            // The one-second delay spaces out interactions, and the removal always runs on the
            // main looper.
            handler.postDelayed({ queue.onCallFinished() }, 1000L)
        }
    }
}
