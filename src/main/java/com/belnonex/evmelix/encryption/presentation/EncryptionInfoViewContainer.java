/*
 * Callbacks that a host implements to open the encryption key screen or the QR scanner.
 */
package com.belnonex.evmelix.encryption.presentation;

public interface EncryptionInfoViewContainer {
  void startEncryptionKeyActivity();

  void startQrScannerActivity();
}
