/*
 * The companion object is itself a RandomSource, so RandomSource.nextInt forwards to one shared
 * instance made by RandomFactory.
 */
package random

import factory.RandomFactory
import java.io.Serializable

abstract class RandomSource {

    companion object : RandomSource(), Serializable {

        val shared: RandomSource = RandomFactory.instance.createDefault()

        override fun nextInt(bits: Int): Int = shared.nextInt(bits)

    }

    abstract fun nextInt(bits: Int): Int

}
