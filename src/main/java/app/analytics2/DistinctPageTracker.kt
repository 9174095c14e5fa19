/*
 * Sends a page to analytics.decrypt only when its key or its resolved state differs from the last
 * page that was sent.
 */
package app.analytics2

import com.google.common.base.Optional
import app.analytics4.ScreenState
import io.reactivex.rxjava3.core.Completable
import query.attributes.Attributes

class DistinctPageTracker(private val analytics: CryptoService) {

	private var lastPageKey: String? = null
	private var lastPageId: Attributes? = null

	fun trackIfNew(page: ScreenState, optionalPageKey: Optional<String>): Completable {
		if (optionalPageKey.isPresent()) {
			val key = optionalPageKey.get()
			val id = page.resolveState()
			if (isNewPage(key, id)) {
				// The page is recorded before the Completable runs, so a failed send still counts
				// as the last page. An absent key changes nothing.
				lastPageKey = key
				lastPageId = id
				return analytics.decrypt(key, id)
			}
		}
		return Completable.complete()
	}

	private fun isNewPage(key: String, id: Attributes?) =
		key != lastPageKey || id != lastPageId

}
