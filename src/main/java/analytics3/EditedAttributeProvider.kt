package analytics3

import analytics3.ActionParameters.Attribute.EDITED
import app.analytics.CategorySearchProvider

class EditedAttributeProvider(
    private val edited: Boolean
): CategorySearchProvider {

    /**
     * Reports the flag as the string "true" or "false".
     */
    override fun get(): ActionParameters {
        return ActionParameters()
            .add(EDITED, edited.toString())
    }
}
