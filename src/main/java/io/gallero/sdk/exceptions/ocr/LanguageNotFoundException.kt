/*
 * An IllegalArgumentException subtype that passes its given message through unchanged.
 */
package io.gallero.sdk.exceptions.ocr

class LanguageNotFoundException(msg: String): IllegalArgumentException(msg)
