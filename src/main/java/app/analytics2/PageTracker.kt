/*
 * Records page views through DistinctPageTracker. Before the first page that PageFilter does not
 * exclude, it loads a session and passes it to analytics.loadKey, and only then tracks the page.
 * Later pages skip this step while sessionRequested stays set.
 */
package app.analytics2

import app.analytics4.ScreenState
import app.config.PageConfigLookup
import app.functional.Transformer
import app.log.Log2
import app.session2.DeviceSummarySource
import app.session2.Session
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

class PageTracker(
	private val analytics: CryptoService,
	private val pageTracker: DistinctPageTracker,
	private val configuration: Lazy<PageConfigLookup>,
	private val sessionProvider: DeviceSummarySource
) : Transformer<PageTracker.PageInput, Completable> {

	override fun execute(input: PageInput): Completable = transform(input)

	private val analyticsName = analytics.javaClass.simpleName
	/**
	 * The flag stays true after a successful load, so the session is requested at most once per
	 * instance unless an error clears it.
	 */
	private val sessionRequested = AtomicBoolean(false)

	// The session is requested before the first page that is not excluded; a failed request allows another try.
	fun transform(input: PageInput): Completable {
		val page = input.page
		// The flag is set before the request starts, so pages that arrive while it runs go
		// straight to trackDistinctPage.
		return if (!sessionRequested.get() && !isExcludedPage(page)) {
			sessionRequested.set(true)
			// An empty session result also completes without tracking this page.
			obtainSession().flatMapCompletable { trackDistinctPage(page) }
		} else {
			trackDistinctPage(page)
		}
	}

	private fun isExcludedPage(page: ScreenState): Boolean {
		return PageFilter().isExcludedPage(page)
	}

	private fun trackDistinctPage(page: ScreenState): Completable {
		// An absent key makes trackIfNew complete without sending anything.
		val pageKey = configuration.value.getPageKey(page)
		return pageTracker.trackIfNew(page, pageKey)
	}

	private fun obtainSession(): Maybe<Session> {
		// An error clears the flag and is logged. onErrorComplete then lets the chain complete, so
		// this page is not tracked.
		return sessionProvider.load()
		                      .doOnError { throwable ->
			                      handleSessionError(throwable)
		                      }
		                      .flatMap { analytics.loadKey(it).andThen(Maybe.just(it)) }
		                      .onErrorComplete()
	}

	private fun handleSessionError(e: Throwable) {
		sessionRequested.set(false)
		// A missing host is logged as info only, and any other error is logged with its exception.
		when (e) {
			is UnknownHostException -> Log2.info(analyticsName, "No internet.")
			else -> Log2.errorWithException(analyticsName, e)
		}
		Log2.debug(analyticsName, "Can't obtain session!!!")
	}

	/**
	 * Two inputs are equal when their pages are equal.
	 */
	class PageInput(val page: ScreenState) : TrackingInput {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is PageInput) return false

			if (page != other.page) return false

			return true
		}

		override fun hashCode(): Int {
			return page.hashCode()
		}

		override fun toString(): String {
			return "Input(page=$page)"
		}
	}

}
