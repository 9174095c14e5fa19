/*
 * Ignores its argument and accepts any value exactly when the encryption manager reports
 * encryption enabled at call time.
 */
package app.encrypt.filter

import app.crypto.EncryptionManager
import app.filter4.Predicate

class EncryptionEnabledFilter(private val encryptionManager: EncryptionManager) : Predicate<Any> {
  override fun test(value: Any): Boolean {
    return encryptionManager.isEnabled()
  }
}
