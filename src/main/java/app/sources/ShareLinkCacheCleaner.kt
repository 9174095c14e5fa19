package app.sources

import app.cache.cleanup.Consumer
import app.functional.Transformer
import app.model.ShareLink
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class ShareLinkCacheCleaner(private val thumbnailCacheCleaner: Consumer,
                            private val localFileInfoSource: RemoteResourceService) : Transformer {

    data class Input(
            val cachedShareLinks: List<ShareLink>,
            val remoteShareLinks: List<ShareLink>
    )

    fun removeCachedShareLinks(input: Input): Completable {
        val links = input.cachedShareLinks
        /**
         * With duplicate keys in the remote list, the last link for a key wins.
         */
        val remoteShareLinks = input.remoteShareLinks.associateBy { it.key }
        // Cached links that no longer exist remotely or whose type changed
        val staleLinks = links.filter { cachedLink ->
            remoteShareLinks[cachedLink.key]?.let { hasDifferentType(cachedLink, it) } ?: true
        }
        /**
         * Only thumbnails of stale links are looked up; links without a cached thumbnail are
         * skipped rather than treated as errors.
         */
        return Observable.v0(staleLinks)
                .r0 { localFileInfoSource.getThumbnail(it.fileId) }
                .W {
                    if (it.isPresent) {
                        thumbnailCacheCleaner.accept(it.get())
                    }
                }
                .w0()
    }

    private fun hasDifferentType(shareLink: ShareLink, remoteLink: ShareLink): Boolean {
        return remoteLink.shareType != shareLink.shareType
    }
}
