package io.gallero.generictext

/**
 * Callback the native text recognizer is configured with to clean a recognised text.
 */
interface NativeGenericTextCleanerCallback
