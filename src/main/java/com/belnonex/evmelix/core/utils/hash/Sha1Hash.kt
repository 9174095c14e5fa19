package com.belnonex.evmelix.core.utils.hash

import java.security.MessageDigest

/**
 * Content-free fingerprints of a file entry: a SHA-1 over its name, byte length (files only) and
 * modification time in seconds, as lower-case hex.
 */
object Sha1Hash {

    @JvmStatic
    fun mHash(name: String?, modificationTimeSeconds: Long): String =
            sha1Hex("${name.orEmpty()}\u0000$modificationTimeSeconds")

    @JvmStatic
    fun mHash(name: String?, size: Long, modificationTimeSeconds: Long): String =
            sha1Hex("${name.orEmpty()}\u0000$size\u0000$modificationTimeSeconds")

    private fun sha1Hex(text: String): String =
            MessageDigest.getInstance("SHA-1")
                    .digest(text.toByteArray(Charsets.UTF_8))
                    .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
