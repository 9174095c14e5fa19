/*
 * Requires each implementing player to expose a SurfaceInvalidator.
 */
package com.belnonex.evmelix.views.player.view

import com.belnonex.evmelix.views.player.fragment.SurfaceInvalidator

/**
 * Common player contract.
 */
interface PlayerCompatible {
    val surfaceInvalidator: SurfaceInvalidator
}
