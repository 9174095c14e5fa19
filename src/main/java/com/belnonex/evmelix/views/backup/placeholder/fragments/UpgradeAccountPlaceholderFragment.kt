/*
 * Shows a placeholder that asks the user to upgrade the account for device backups and tracks the
 * page view and both button choices. eventTracker is lateinit and filled by inject, so injection
 * must happen before onCreate tracks the page. The positive action tracks OK and then opens the
 * upgrade page in a custom tab. The negative action tracks CANCEL and then asks backupContainer to
 * navigate back.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments

import android.os.Bundle
import com.belnonex.evmelix.R
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider
import com.belnonex.evmelix.utils.WebViewUtils
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderBundle
import javax.inject.Inject

class UpgradeAccountPlaceholderFragment : BackupPlaceholderFragment() {

    @Inject
    lateinit var eventTracker: EventTracker<TrackingPage, TrackingEvent>

    override fun createPlaceholderBundle(): BackupPlaceholderBundle {
        return BackupPlaceholderBundle(
            getString(R.string.evmelix_device_backup_title),
            getString(R.string.no_backup_settings_backup_description),
            getString(R.string.backup_upgrade_now_title),
            getString(R.string.no_thanks_title),
            {
                // Tracking runs before navigation, so the event is recorded even if the custom tab
                // cannot open because the context is null.
                eventTracker.trackAction(trackingPage, TrackingEvent.OK())
                openUpgradeScreen()
            },
            {
                eventTracker.trackAction(trackingPage, TrackingEvent.CANCEL())
                navigateBack()
            })
    }

    /**
     * Each access builds a new page object, so the page view and both actions each get a fresh
     * instance.
     */
    private val trackingPage: TrackingPage.BACKUP_UPGRADE_ACCOUNT
        get() = TrackingPage.BACKUP_UPGRADE_ACCOUNT().apply {
            // Without an attached context the page is tracked without the common page parameters.
            context?.let { withParams(CommonPageParamsProvider(it)) }
        }

    override fun inject(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.trackPage(trackingPage)
    }

    private fun openUpgradeScreen() {
        // Nothing opens when the fragment has no context, for example after it is detached.
        context?.let {
            // The page address is read from a string resource, not built in code.
            WebViewUtils.displayInCustomTabs(it, getString(R.string.backup_upgrade_page_title), getString(R.string.config_key_application_upgrade_backup_tariff_reference))

        }
    }

    private fun navigateBack() {
        backupContainer.onBackupViewNavigateBack()
    }
}
