/*
 * Single-method callback receiving a Throwable; usable as a lambda.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler

fun interface ErrorHandler {
    fun handle(error: Throwable)
}
