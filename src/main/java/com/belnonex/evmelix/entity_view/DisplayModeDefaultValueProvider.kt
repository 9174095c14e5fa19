/*
 * Supplies the default display-mode flag from the injected screen configuration; large screens
 * yield false, all others true.
 */
package com.belnonex.evmelix.entity_view

import android.content.Context

import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration

class DisplayModeDefaultValueProvider(private val screenConfiguration: IScreenConfiguration) {
    fun getDisplayModeDefaultValue(context: Context): Boolean {
        return !screenConfiguration.large(context)
    }
}
