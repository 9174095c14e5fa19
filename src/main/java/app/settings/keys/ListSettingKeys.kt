/*
 * Converts each ParameterKey into its parameter-name string, which is mostly the constant in
 * lowercase.
 */
package app.settings.keys

import com.belnonex.evmelix.core.tracker.param.ParamConverter
import analytics3.ActionParameters.ParameterKey

internal class ListSettingKeys : ParamConverter<ParameterKey, String> {
    override fun convert(input: ParameterKey): String {
        return when (input) {
            ParameterKey.OPEN_FILE -> "open_file"
            // IS_OFFLINE_FILE reports as "favorite" rather than a name built from the constant.
            // SHARE_MAX_DOWNLOADS_COUNT below drops the plural to "share_max_download_count".
            ParameterKey.IS_OFFLINE_FILE -> "favorite"
            ParameterKey.UPLOAD_FILE_TYPE -> "upload_file_type"
            ParameterKey.UPLOAD_FILES_AMOUNT -> "upload_files_amount"
            ParameterKey.SHARE_VALIDITY_DAYS -> "share_validity_days"
            ParameterKey.SHARE_MAX_DOWNLOADS_COUNT -> "share_max_download_count"
            ParameterKey.SEARCH_CATEGORIES -> "search_categories"
            ParameterKey.EDITED -> "edited"
        }
    }
}
