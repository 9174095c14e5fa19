/*
 * Three fixed singleton durations plus Seconds with an explicit count; the @JvmField companion
 * copies let Java read the singletons as static fields.
 */
package com.belnonex.evmelix.core.message

sealed class Duration {

    object Short : Duration()

    object Long : Duration()

    object Indefinite : Duration()

    class Seconds(val seconds: Int) : Duration()

    companion object {
        @JvmField
        val SHORT = Short
        @JvmField
        val LONG = Long
        @JvmField
        val INDEFINITE = Indefinite
    }
}
