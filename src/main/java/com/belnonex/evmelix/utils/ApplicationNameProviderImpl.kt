/*
 * Supplies the application name from the app's own string resources.
 */
package com.belnonex.evmelix.utils

import com.belnonex.evmelix.R

class ApplicationNameProviderImpl : ApplicationNameProvider {
    override val applicationNameResId: Int
        get() = R.string.application_name

}
