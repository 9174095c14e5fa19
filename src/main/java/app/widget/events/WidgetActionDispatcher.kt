/*
 * Turns widget action strings into in-app use cases. handleAction maps the string to a
 * WidgetButton and ignores unknown strings. When the network is available it runs the matching use
 * case, unless the same button was accepted less than 100 ms earlier. When offline it shows a
 * connection-required message instead. Both lateinit fields must be injected before the first
 * call, because reading them earlier throws.
 */
package app.widget.events

import com.belnonex.evmelix.R

import android.content.Context
import app.builder.RequestBuilderProvider
import app.builder.UiState
import app.network.NetworkChecker
import app.widget.upload.ShareWidgetHandler
import javax.inject.Inject
import kotlin.math.abs
import launch.OpenAppUseCase
import launch.SearchInAppUseCase
import elbetix.ScanInAppUseCase
import app.widget.upload2.UploadInAppUseCase

class WidgetActionDispatcher(
    private val context: Context,
    private val openApp: OpenAppUseCase,
    private val scanInApp: ScanInAppUseCase,
    private val searchInApp: SearchInAppUseCase,
    private val shareInApp: ShareWidgetHandler,
    private val uploadInApp: UploadInAppUseCase,
) {
    @Inject
    lateinit var messageBuilderFactory: RequestBuilderProvider

    @Inject
    lateinit var networkAvailability: NetworkChecker

    /**
     * Seeded with timestamp 0, so the first real press can never count as a duplicate.
     */
    private var lastAction = ThrottledAction(WidgetButton.AppOpen, 0L)

    /**
     * Synchronized so that reading and replacing lastAction cannot interleave between concurrent
     * calls.
     */
    @Synchronized
    fun handleAction(action: String) {
        val button = WidgetButton.fromAction(action) ?: return

        if (networkAvailability.isAvailable()) {
            val thisAction = ThrottledAction(button)
            // Only accepted presses update lastAction. Example: presses at 0, 50 and 120 ms; the
            // one at 50 is dropped, and the one at 120 is compared with 0, so it runs.
            if (!thisAction.isDuplicateOf(lastAction)) {
                lastAction = thisAction
                when (button) {
                    WidgetButton.AppOpen -> openApp()
                    WidgetButton.Search -> searchInApp()
                    WidgetButton.Scan -> scanInApp()
                    WidgetButton.Upload -> uploadInApp()
                    WidgetButton.Share -> shareInApp()
                }
            }
        } else {
            // Offline presses are not recorded in lastAction, so they never throttle a later press
            // made while online.
            messageBuilderFactory.create()
                .message(context.getString(R.string.internet_connection_required_rep))
                .state(UiState.idle)
                .context(context).show()
        }
    }

    private class ThrottledAction(
        private val widgetButton: WidgetButton,
        private val timestamp: Long = System.currentTimeMillis(),
    ) {
        /**
         * abs makes the check symmetric in time, and a different button never counts as a
         * duplicate, however short the gap.
         */
        fun isDuplicateOf(other: ThrottledAction) =
            other.widgetButton == widgetButton && abs(other.timestamp - timestamp) < 100
    }
}
