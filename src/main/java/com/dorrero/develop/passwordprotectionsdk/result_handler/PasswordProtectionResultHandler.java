package com.dorrero.develop.passwordprotectionsdk.result_handler;

/**
 * Told how an unlock attempt ended.
 */
public interface PasswordProtectionResultHandler {
    void onAccessGranted();

    void onAccessDenied();
}
