/*
 * Wraps a byte array, which ByteArrayConverter turns into Base64 text and back.
 */
package app.remotefile.db

class ByteArrayWrapper(val bytes: ByteArray)
