/*
 * Removes cached thumbnails for share links that are stale compared with the remote list. A cached
 * link is stale when no remote link has its id, or when the remote link with that id has a
 * different file type. For each stale link the thumbnail is looked up by path and, if present,
 * handed to the cleaner. The Completable finishes once every lookup has finished.
 */
package app.sources

import app.cache.cleanup.Consumer
import app.functional.Transformer
import app.model.ShareLink
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.result.Result

class ShareLinkCacheCleaner(private val thumbnailCacheCleaner: Consumer<Any>,
                            private val localFileInfoSource: RemoteResourceService) : Transformer<ShareLinkCacheCleaner.Input, Completable> {

    data class Input(
            val cachedShareLinks: List<ShareLink>,
            val remoteShareLinks: List<ShareLink>
    )

    override fun execute(input: Input): Completable = removeCachedShareLinks(input)

    fun removeCachedShareLinks(input: Input): Completable {
        val links = input.cachedShareLinks
        /**
         * If an id appears more than once, associateBy keeps the last remote link with that id.
         */
        val remoteShareLinks = input.remoteShareLinks.associateBy { it.id }
        // Cached links that no longer exist remotely or whose type changed
        val staleLinks = links.filter { cachedLink ->
            remoteShareLinks[cachedLink.id]?.let { hasDifferentType(cachedLink, it) } ?: true
        }
        /**
         * flatMapSingle subscribes to the lookups concurrently, so the cleaner may receive
         * thumbnails in any order. A single failed lookup fails the whole Completable. An empty
         * stale list completes at once.
         */
        return Observable.fromIterable(staleLinks)
                .flatMapSingle { localFileInfoSource.getThumbnail(it.path) }
                .doOnNext {
                    if ((it as Result<*>).isPresent) {
                        thumbnailCacheCleaner.accept(it.get())
                    }
                }
                .ignoreElements()
    }

    private fun hasDifferentType(shareLink: ShareLink, remoteLink: ShareLink): Boolean {
        return remoteLink.fileType != shareLink.fileType
    }
}
