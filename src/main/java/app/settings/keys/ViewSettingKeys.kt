/*
 * Converts each AttributeKey into its lowercase parameter name, such as SORTING_ORDER to
 * "sorting_order". With no else branch, every new AttributeKey needs a case here to compile.
 */
package app.settings.keys

import com.belnonex.evmelix.core.tracker.param.ParamConverter

class ViewSettingKeys: ParamConverter<query.attributes.Attributes.AttributeKey, String> {
    override fun convert(input: query.attributes.Attributes.AttributeKey): String {
        return when(input) {
            query.attributes.Attributes.AttributeKey.ORIENTATION -> "orientation"
            query.attributes.Attributes.AttributeKey.VIEW_TYPE -> "view_type"
            query.attributes.Attributes.AttributeKey.SORTING_ORDER -> "sorting_order"
            query.attributes.Attributes.AttributeKey.FAVORITE -> "favorite"
            query.attributes.Attributes.AttributeKey.SORTING_TYPE -> "sorting_type"
        }
    }
}
