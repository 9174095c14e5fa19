/*
 * Exception that reports an invalid encryption key with a fixed message.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view

class IncorrectEncryptionKeyException : Exception("Encryption Key is invalid.")
