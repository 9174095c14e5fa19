/*
 * Encodes a string's UTF-8 bytes as Base64 text using Android's Base64 codec.
 */
package api

class Base64Codec {

	companion object {

		fun encode(input: String): String = android.util.Base64.encodeToString(input.toByteArray(Charsets.UTF_8), 2)
	}
}
