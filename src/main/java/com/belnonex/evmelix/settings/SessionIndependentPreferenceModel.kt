/*
 * Two-step contract: save records state, and a later restore acts on it.
 */
package com.belnonex.evmelix.settings

interface SessionIndependentPreferenceModel {
    fun save()
    fun restore()
}
