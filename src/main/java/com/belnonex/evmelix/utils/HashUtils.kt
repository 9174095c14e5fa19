/*
 * Hashes a string with SHA-1 into uppercase hexadecimal text.
 */
package com.belnonex.evmelix.utils

import java.security.MessageDigest

class HashUtils {
    fun sha1(input: String) = hashString("SHA-1", input)

    private fun hashString(algorithm: String, input: String): String {
        val bytes = MessageDigest
            .getInstance(algorithm)
            .digest(input.toByteArray())

        return StringBuilder(bytes.size * 2)
            .also { sb ->
                 bytes.forEach { byte ->
                     sb.append("0123456789ABCDEF"[byte.toInt().shr(4).and(0x0f)])
                     sb.append("0123456789ABCDEF"[byte.toInt().and(0x0f)])
                 }
            }
            .toString()
    }
}
