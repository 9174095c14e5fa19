/*
 * Describes one copy failure by code, message and source, all non-null strings.
 */
package com.belnonex.evmelix.core.api.dal

class CopyFailed(
    val code: String,
    val message: String,
    val source: String
)
