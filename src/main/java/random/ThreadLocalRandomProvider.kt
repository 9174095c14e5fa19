/*
 * Gives each thread its own Random, created on that thread's first call, so threads never share
 * one generator.
 */
package random

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {

    private val randomHolder = RandomHolder()

    override fun random(): Random = randomHolder.get()

    private class RandomHolder : ThreadLocal<Random>() {

        override fun initialValue(): Random = Random()

    }

}
