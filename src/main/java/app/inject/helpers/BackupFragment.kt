/*
 * Asks the user about tracking on the backup placeholder. The positive action enables tracking and
 * opens a web page, and the negative action disables it and switches the backup view to its empty
 * state. Dependencies come from AppComponent through the inject hook, which the base onCreate
 * calls. Burger menu toolbar events are reported to the tracker before the base filter decides.
 */
package app.inject.helpers

import android.content.Context
import android.os.Bundle
import app.backup2.ResourceIds
import app.display2.ActionNotifier
import app.placeholder.PlaceholderConfig
import toolbar.items.ActionType
import toolbar.items.BackupEvent
import app.di2.AppComponent
import javax.inject.Inject
import tracking.EventTracker

class BackupFragment : BackupPlaceholderFragment() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var webViewUtils: ActionNotifier

    private fun acceptTracking() {
        eventTracker.setTrackingEnabled(true)
        openWebPage()
    }

    private fun declineTracking() {
        eventTracker.setTrackingEnabled(false)
        closeBackupView()
    }

    private fun closeBackupView() {
        getBackupView().showEmptyState()
    }

    /**
     * Does nothing when the fragment is detached and context is null, so no page is opened.
     */
    private fun openWebPage() {
        val packageManager: Context? = context
        packageManager?.let { 
            val tag1 = getString(ResourceIds.webPageUrl)
            val tag2 = getString(ResourceIds.webPageTitle)
            webViewUtils.sendMessage(it, tag1, tag2) 
        }
    }

    override fun getPlaceholderContent(): PlaceholderConfig {
        return PlaceholderConfig(
            heading = getString(ResourceIds.placeholderTitle),
            body = getString(ResourceIds.placeholderDescription),
            actionLabel = getString(ResourceIds.placeholderPositiveText),
            secondaryLabel = getString(ResourceIds.placeholderNegativeText),
            positiveViewClick = { acceptTracking() },
            negativeViewClick = { declineTracking() }
        )
    }

    override fun inject(context: Context) {
        AppComponent.from(context).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, because injection happens there; calling start earlier would
        // hit an uninitialized lateinit eventTracker.
        eventTracker.start()
    }

    override fun accepts(item: BackupEvent?): Boolean {
        // Track burger menu clicks
        if (item?.type == ActionType.BURGER_MENU) {
            eventTracker.trackBurgerMenu()
        }
        return super.accepts(item)
    }
}
