package io.gallero.generictext

/**
 * Callback the native text recognizer is configured with to validate a recognised text.
 */
interface NativeGenericTextValidationCallback
