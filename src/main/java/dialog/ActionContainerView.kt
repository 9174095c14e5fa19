/*
 * A RelativeLayout that inflates a scrollable dialog layout into itself. It fills the title with
 * HTML built from two string resources. Button clicks are logged through an injected EventReporter
 * and then forwarded to an optional DialogCallback.
 */
package dialog

import app.analytics.EventReporter
import app.databinding.ScrollableDialogBinding
import app.workmanager.getWorkManager
import com.belnonex.evmelix.R

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

class ActionContainerView : RelativeLayout {
    private val binding: ScrollableDialogBinding

    /**
     * Set by getWorkManager().inject(this) in the constructor; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventReporter

    /**
     * When null, clicks are still tracked but nothing confirms or cancels.
     */
    var container: DialogCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            ScrollableDialogBinding.inflateAttached(LayoutInflater.from(context), this, true)

        // Injection happens during construction, so eventTracker is set before any click listener
        // can run.
        getWorkManager().inject(this)

        // Without LinkMovementMethod the links in the HTML title would render but not respond to
        // taps.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
        // share_upload_title is used as a format string whose argument is the privacy_policy text,
        // and the result is parsed as HTML.
        binding.titleView.text = Html.fromHtml(
            String.format(
                context.getString(R.string.share_upload_title),
                context.getString(R.string.privacy_policy)
            )
        )
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The negative button routes to onPrimaryClick, which calls onConfirm; the positive button
        // routes to onSecondaryClick, which calls onCancel.
        binding.negativeButton.setOnClickListener { v: View ->
            onPrimaryClick(v)
        }
        binding.positiveButton.setOnClickListener { v: View ->
            onSecondaryClick(v)
        }
    }

    private fun onPrimaryClick(v: View) {
        eventTracker.trackShare()
        container?.onConfirm()
    }

    private fun onSecondaryClick(v: View) {
        eventTracker.trackSelection()
        container?.onCancel()
    }
}
