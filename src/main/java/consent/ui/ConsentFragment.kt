/*
 * Shows the consent detail screen, whose description text has annotated ranges turned into
 * colored, non-underlined links. Link clicks and button clicks are forwarded to the host activity
 * as onboarding callbacks. onAttach requires the host to implement OnboardingComponent,
 * onViewCreated reads it again and builds the text, and onDestroyView clears it, so clicks after
 * that do nothing. The binding is inflated lazily once and kept for the fragment's lifetime.
 */
package consent.ui

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belnonex.evmelix.R
import app.databinding.ScrollDetailBinding
import app.onboarding.OnboardingComponent
import callback.SessionCallback
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException

class ConsentFragment : Fragment() {

    companion object {

        /**
         * These are the annotation values expected in the description string resource, and each
         * one selects the action its range triggers.
         */
        private const val LINK_INFORMATION = "information_link"
        private const val LINK_REJECT = "reject_link"
        private const val LINK_SETTINGS = "settings_link"
    }

    private var listener: OnboardingComponent? = null

    private val binding by lazy {
        ScrollDetailBinding
            .inflate(LayoutInflater.from(requireActivity()))
    }
    /**
     * Each span is created once per fragment and reused for every range carrying its annotation
     * value.
     */
    private val informationSpan : ActionSpan = ActionSpan { onInformationAction() }

    private val rejectSpan : ActionSpan = ActionSpan { onRejectAction() }

    private val settingsSpan : ActionSpan = ActionSpan { onSettingsAction() }

    /**
     * An unknown annotation value gets a span with an empty action, so that range still looks like
     * a link but does nothing.
     */
    private fun getLinkSpan(link: String): ClickableSpan {
        return when (link) {
            LINK_INFORMATION -> informationSpan
            LINK_REJECT -> rejectSpan
            LINK_SETTINGS -> settingsSpan
            else -> ActionSpan {}
        }
    }

    private fun onInformationAction() {
        listener?.onInformationClick()
    }

    private fun onRejectAction() {
        listener?.onRejectClick()
    }

    private fun onSettingsAction() {
        listener?.onSettingsClick()
    }

    /**
     * Makes the whole copy clickable and colored. Without a context the string is returned
     * unstyled.
     */
    private fun applyLinkSpan(spannableString: SpannableString, clickableSpan: ClickableSpan): SpannableString {
        context?.let { context ->
            spannableString.setSpan(clickableSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_secondary)), 0,
                spannableString.length, 0
            )
        }
        return spannableString
    }

    private fun onAgreeClick() {
        listener?.onAgreeClick()
    }

    private fun onSettingsClick() {
        listener?.onSettingsClick()
    }

    // Turns every annotated range of the text into a clickable link chosen by the annotation value
    private fun setupLinkText() {
        val stringBuilder = SpannableStringBuilder()
        // The cast holds only while the resource carries annotation markup, because a plain string
        // resource is not returned as a SpannedString.
        val spannedString = getText(R.string.consent_detail_description_text) as SpannedString
        val spans = spannedString.getSpans(0, spannedString.length, Annotation::class.java)
        var start = 0
        // This loop expects annotations in text order without overlap. For "Read A or B." with A
        // and B annotated, it appends "Read ", linked "A", " or " and linked "B", and the tail "."
        // is added after the loop.
        for (range in spans) {
            val spanStart = spannedString.getSpanStart(range)
            val spanEnd = spannedString.getSpanEnd(range)
            stringBuilder.append(spannedString.subSequence(start, spanStart))
            stringBuilder.append(
                applyLinkSpan(
                    SpannableString(spannedString.subSequence(spanStart, spanEnd)),
                    getLinkSpan(range.value)
                )
            )
            start = spanEnd
        }
        stringBuilder.append(spannedString.subSequence(start, spannedString.length))
        binding.subTitle.apply {
            text = stringBuilder
            // Without LinkMovementMethod, taps on the text would never reach the spans' onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set again here because onDestroyView nulls it, and onAttach does not run
        // again when only the view is recreated.
        listener = context as? OnboardingComponent
        setupLinkText()

        binding.apply {
            buttonLayout.setOnClickListener {
                onAgreeClick()
            }
            button2.setOnClickListener {
                onSettingsClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnboardingComponent fails here, before any view is built.
        listener = context as? OnboardingComponent ?: throw InterfaceNotImplementedException(
            context,
            OnboardingComponent::class.java
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    interface ConsentListener {
        fun onAgreeClick()
        fun onInformationClick()
        fun onRejectClick()
        fun onSettingsClick()
    }

    private class ActionSpan(private val action: SessionCallback) : ClickableSpan() {

        override fun onClick(widget: View) {
            action.invoke()
        }

        /**
         * Removing the underline leaves the link look to the color span added in applyLinkSpan.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same lazily inflated binding root is returned on every call.
        return binding.root
    }
}
