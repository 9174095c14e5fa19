/*
 * Creates daemon threads with the configured priority. Each thread is named with the prefix plus a
 * counter shared by this factory.
 */
package io.gallero.sdk.util.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class BackgroundThreadFactory @JvmOverloads constructor(
        val threadPriority: Int = DEFAULT_PRIORITY,
        val threadNamePrefix: String = DEFAULT_NAME_PREFIX
) : ThreadFactory {

    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(r).apply {
            this.priority = this@BackgroundThreadFactory.threadPriority
            // The counter increments before it is read, so names start at 1: WORKER_THREAD_1, then
            // WORKER_THREAD_2.
            this.name = this@BackgroundThreadFactory.threadNamePrefix + threadCounter.incrementAndGet()
            this.isDaemon = true
        }
    }

    companion object {

        const val DEFAULT_PRIORITY: Int = 4
        const val DEFAULT_NAME_PREFIX: String = "WORKER_THREAD_"

    }
}
