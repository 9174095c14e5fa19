/*
 * Hashes text with a fixed salt and returns the digest as lowercase hex.
 */
package app.common

import java.security.MessageDigest

class SaltedHasher {

	/**
	 * Salt is appended to the input; each byte becomes two hex digits, keeping leading zeros.
	 */
	private fun saltedHash(algorithm: String, input: String, salt: String): String = (input + salt)
		.toString().toByteArray(Charsets.UTF_8)
		.let(MessageDigest.getInstance(algorithm)::digest)
		.joinToString("") { "%02x".format(it) }

	/**
	 * SHA-256 yields 64 hex characters.
	 */
	fun saltedHash(input: String): String = saltedHash(algorithm = "SHA-256", input = input, salt = "SALT_PLACEHOLDER")
}
