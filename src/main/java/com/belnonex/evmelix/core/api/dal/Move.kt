package com.belnonex.evmelix.core.api.dal

/**
 * Outcome of a move, with moved and failed items kept apart.
 */
class Move(
    val done: List<RemoteFileInfo>,
    val failed: List<RemoteFileInfo>
)
