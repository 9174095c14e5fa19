/*
 * Returns the calling thread's ThreadLocalRandom on every access, so threads never share one
 * instance.
 */
package random.provider

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
