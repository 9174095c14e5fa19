/*
 * Pairs a recognition status with a possibly null recognized check document.
 */
package io.gallero.check.model

import io.gallero.genericdocument.entity.GenericDocument

class Result(
    val status: CheckRecognizerStatus,
    val check: GenericDocument?,
)
