package app.analytics2

import Ue.d_2
import app.analytics4.ScreenState
import io.reactivex.rxjava3.core.Completable
import query.attributes.Attributes

class DistinctPageTracker(private val analytics: CryptoService) {

	private var lastPageKey: String? = null
	private var lastPageId: Attributes? = null

	fun trackIfNew(page: ScreenState, optionalPageKey: d_2<String>): Completable {
		if (optionalPageKey.e()) {
			val key = optionalPageKey.c() as String
			val id = page.resolveState()
			// A page counts as new when either its key or its resolved state differs from the last
			// one sent, so consecutive repeats are reported once.
			if (isNewPage(key, id)) {
				lastPageKey = key
				lastPageId = id
				return analytics.decrypt(key, id)
			}
		}
		// With no key present, nothing is tracked and the remembered page is left unchanged.
		return Completable.j()
	}

	private fun isNewPage(key: String, id: Attributes?) =
		key != lastPageKey || id != lastPageId

}
