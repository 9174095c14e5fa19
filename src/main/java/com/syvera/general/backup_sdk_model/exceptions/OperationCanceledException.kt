/*
 * Error signalling a cancelled operation; it carries only its fixed message.
 */
package com.syvera.general.backup_sdk_model.exceptions

class OperationCanceledException : Throwable("Operation was cancel.")
