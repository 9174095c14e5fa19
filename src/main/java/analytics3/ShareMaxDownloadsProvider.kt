/*
 * Wraps a download-limit count, which is already text, as one SHARE_MAX_DOWNLOADS_COUNT parameter,
 * passed through unchanged.
 */
package analytics3

import analytics3.ActionParameters.ParameterKey.SHARE_MAX_DOWNLOADS_COUNT
import provider.CategorySearchProvider

class ShareMaxDownloadsProvider(
    private val count: String
) : CategorySearchProvider<ActionParameters> {

    override fun get(): ActionParameters {
        return ActionParameters()
            .add(SHARE_MAX_DOWNLOADS_COUNT, count)
    }
}
