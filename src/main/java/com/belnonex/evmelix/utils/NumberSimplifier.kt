/*
 * Shortens a count into a label with at most one truncated decimal: below 1000 it stays unchanged,
 * thousands become k and millions become M.
 */
package com.belnonex.evmelix.utils

class NumberSimplifier {
    // 1500 -> 1.5k
    fun simplify(number: Int): String {
        var number = number.toString()

        if (number.length > 3) {
            if (number.length <= 5) {
                val integer = (number.toInt() / 1000).toString()
                val decimal = (number.toInt() % 1000).toString()

                // A remainder under 100 means the tenth is zero, so 1050 gives 1k; 1999 gives
                // 1.9k.
                number = if (decimal.length < 3) {
                    "${integer}k"
                } else {
                    "${integer}.${decimal[0]}k"
                }
            } else if (number.length == 6) {
                // Six digits drop the decimal entirely, so 150500 gives 150k.
                number = "${(number.toInt() / 1000)}k"
            } else {
                val integer = (number.toInt() / 1000000).toString()
                val decimal = (number.toInt() % 1000000).toString()

                number = if (decimal.length < 6) {
                    "${integer}M"
                } else {
                    "${integer}.${decimal[0]}M"
                }
            }
        }

        return number
    }
}
