/*
 * Exposes the string resource id used as the application name.
 */
package com.belnonex.evmelix.utils

interface ApplicationNameProvider {
    val applicationNameResId: Int
}
