package app.formatconfig

import app.model.FileCategory
import app.model.FormatRemoteConfig

/**
 * The format config of an extension the mapping does not know: category OTHER, no subcategory,
 * no editing and no thumbnails.
 */
object DefaultStatus {

    val unknownStatus = FormatRemoteConfig(
        category = FileCategory.OTHER,
        categorySubName = null,
        supportedByGardaro = false,
        supportsThumbnail = false,
        apiEditable = false
    )
}
