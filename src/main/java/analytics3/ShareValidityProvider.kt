/*
 * Reports a share's validity period as one SHARE_VALIDITY_DAYS parameter.
 */
package analytics3

import analytics3.ActionParameters.ParameterKey.SHARE_VALIDITY_DAYS
import provider.CategorySearchProvider

class ShareValidityProvider(
    private val validityDays: Long
) : CategorySearchProvider<ActionParameters> {

    override fun get(): ActionParameters {
        // Zero days maps to "Unlimited"; any other value, such as 7, is sent as "7".
        return ActionParameters()
            .add(SHARE_VALIDITY_DAYS, if (validityDays == 0L) "Unlimited" else "$validityDays")
    }
}
