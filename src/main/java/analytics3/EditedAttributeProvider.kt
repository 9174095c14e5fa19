/*
 * Supplies analytics parameters holding one EDITED entry, the boolean flag written as the text
 * true or false.
 */
package analytics3

import analytics3.ActionParameters.ParameterKey.EDITED
import provider.CategorySearchProvider

class EditedAttributeProvider(
    private val edited: Boolean
): CategorySearchProvider<ActionParameters> {

    override fun get(): ActionParameters {
        return ActionParameters()
            .add(EDITED, edited.toString())
    }
}
