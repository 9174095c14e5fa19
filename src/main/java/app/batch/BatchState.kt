/*
 * Describes a batch of pictures as it moves through processing, finishes, is canceled or fails.
 * Every state keeps the source picture URIs and the items processed so far.
 */
package app.batch

import android.net.Uri

sealed interface BatchState {

    val picturesUris: List<Uri>
    val processedItems: List<BlobRef>

    /**
     * A batch normally begins with no processed items, because of the empty default.
     */
    data class Processing(
        override val picturesUris: List<Uri>,
        override val processedItems: List<BlobRef> = emptyList(),
    ) : BatchState

    data class Finished(
        override val picturesUris: List<Uri>,
        override val processedItems: List<BlobRef>,
    ) : BatchState

    data class Canceled(
        override val picturesUris: List<Uri>,
        override val processedItems: List<BlobRef>,
    ) : BatchState

    /**
     * Unlike the other states, this is not a data class, so two Failed values are equal only if
     * they are the same instance, and there is no copy().
     */
    class Failed(
        override val picturesUris: List<Uri>,
        override val processedItems: List<BlobRef>,
        val error: Throwable,
    ) : BatchState
}
